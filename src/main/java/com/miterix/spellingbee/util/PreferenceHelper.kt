/*
 * Persists app settings and progress in one private SharedPreferences file, reached through a
 * companion object so callers need no instance. Every accessor fetches the file again through
 * PuzzleApplication.mAppContext, so that context must be set before any call. Writes go through
 * apply, which updates the in-memory copy at once and saves to disk in the background.
 * Per-question hint flags use keys built from the question id, and processGiftDate keeps one
 * stored midnight timestamp per key the caller supplies.
 */
package com.miterix.spellingbee.util

import androidx.core.content.edit
import com.miterix.spellingbee.PuzzleApplication
import java.util.Calendar

class PreferenceHelper {
    companion object {
        /**
         * Zero is the value of Context.MODE_PRIVATE, so only this app can read the file.
         */
        private var PRIVATE_MODE = 0
        private var PREF_NAME = "en_puzzle_general_pref"

        /**
         * Returns null until setLanguage has stored a value.
         */
        fun getLanguage(): String? {
            return PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE).getString("lang", null)
        }

        fun setLanguage(lang: String) {
            PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE).edit().putString("lang", lang).apply()
        }

        var exitCount:Int
            get() = PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE).getInt("exit", 0)
            set(count) = PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE).edit().putInt("exit", count).apply()

        var assetVersion:Int
            get() = PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE).getInt("asset_version", 0)
            set(version) = PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE).edit().putInt("asset_version", version).apply()

        /**
         * Reads 1 rather than 0 before any write.
         */
        var currentId:Int
            get() = PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE).getInt("", 1)
            set(qid) = PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE).edit().putInt("", qid).apply()

        var questionSize:Int
            get() = PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE).getInt("qsize",0)
            set(size) = PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE).edit().putInt("qsize",size).apply()



        var maxId:Int
            get() = PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE).getInt("max", 0)
            set(qid) = PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE).edit().putInt("max", qid).apply()


        /**
         * The key is the id appended to hint_, so id 7 reads hint_7; ids never flagged read false.
         */
        fun getHintQuestion(qid: Int): Boolean {
            return PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE).getBoolean("hint_$qid", false)

        }

        /**
         * This overload can only set the flag to true; the two-argument one below is the way to
         * clear it.
         */
        fun setHintQuestion(qid: Int) {
            PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE).edit().putBoolean("hint_$qid", true).apply()
        }

        fun setHintQuestion(qid: Int, flag:Boolean) {
            PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE).edit().putBoolean("hint_$qid", flag).apply()
        }

        /**
         * Reads -1 when never written, which tells an unset balance apart from a stored zero.
         */
        var coins:Int
        get() = PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE).getInt("coin", -1)
        set(coins) = PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE).edit {
            putInt("coin",coins)
        }


        fun processGiftDate(key: String):Boolean{
            val preferences=PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME, PRIVATE_MODE)
            // Truncates the current local time to midnight, so every call on the same calendar day
            // yields the same millis.
            val calendar=Calendar.getInstance()
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val dateMillis=calendar.timeInMillis
            var retBool=false
            val preferenceDate=preferences.getLong(key,-1)
            // A -1 reading means the key was never written, so the first call for any key returns
            // true.
            if(preferenceDate==-1.toLong()){
                preferences.edit().putLong(key, dateMillis).apply()
                retBool=true
            }else{
                // Any stored day other than today, earlier or later, counts as new. For example, a
                // stored midnight of yesterday returns true and is overwritten with today's, and a
                // second call today then returns false.
                if(preferenceDate!=dateMillis){
                    preferences.edit().putLong(key, dateMillis).apply()
                    retBool=true
                }
            }
            return retBool
        }

        /**
         * Sound and notification default to true, while helpInit defaults to false.
         */
        var sound:Boolean
        set(value) {
            PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME,PRIVATE_MODE).edit().putBoolean("sound",value).apply()
        }
            get() {
                return PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME,PRIVATE_MODE).getBoolean("sound",true)

            }
        var notification:Boolean
            set(value) {
                PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME,PRIVATE_MODE).edit().putBoolean("notification",value).apply()
            }
            get() {
                return PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME,PRIVATE_MODE).getBoolean("notification",true)

            }

        var helpInit:Boolean
            set(value) {
                PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME,PRIVATE_MODE).edit().putBoolean("help",value).apply()
            }
            get() {
                return PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME,PRIVATE_MODE).getBoolean("help",false)

            }
        /**
         * Stores the string from AppUtil.getCurrentDate under qod, and getQod returns it, or an
         * empty string before the first call.
         */
        fun setQod(){
            PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME,PRIVATE_MODE).edit().putString("qod",AppUtil.getCurrentDate()).apply()

        }
        fun getQod():String{
            return PuzzleApplication.mAppContext.getSharedPreferences(PREF_NAME,PRIVATE_MODE).getString("qod","").toString()

        }

    }

}
