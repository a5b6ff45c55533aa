package com.miterix.spellingbee.worker

import com.miterix.spellingbee.model.Fact

/**
 * Receives the facts that FactLoader has read and shuffled.
 */
interface IFactResultListener {
    fun onLoaded(factList: List<Fact>)
}
