package com.miterix.spellingbee.util

import android.util.Log

/**
 * The app's logging entry point; writes to the Android log under the given tag.
 */
class LOG {
    companion object {
        fun d(tag: String, message: String) {
            Log.d(tag, message)
        }

        fun e(tag: String, message: String) {
            Log.e(tag, message)
        }
    }
}
