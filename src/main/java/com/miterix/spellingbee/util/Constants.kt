/*
 * Holds one mutable, app-wide flag in a companion object.
 */
package com.miterix.spellingbee.util

class Constants {
    companion object {
        var RANDOM_QUESTION = true
    }
}
