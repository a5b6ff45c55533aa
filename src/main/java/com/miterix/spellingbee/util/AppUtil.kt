/*
 * Formats the current moment as a dotted year.month.day string.
 */
package com.miterix.spellingbee.util

import java.text.SimpleDateFormat
import java.util.Date

class AppUtil {
    companion object {

        fun getCurrentDate(): String {
            val date = java.util.Date()
            val strDateFormat = "yyyy.MM.dd"
            // Uses the default locale and time zone, so the day follows the device settings.
            val sdf = SimpleDateFormat(strDateFormat)
            return sdf.format(date)
        }
    }

}
