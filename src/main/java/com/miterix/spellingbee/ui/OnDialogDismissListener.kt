package com.miterix.spellingbee.ui

/**
 * Told when a dialog that it was handed to has been dismissed.
 */
interface OnDialogDismissListener {
    fun dialogDismissed()
}
