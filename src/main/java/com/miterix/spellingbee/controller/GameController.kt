/*
 * Holds game rules and the bookkeeping for coins, hints and levels as static helpers over
 * PreferenceHelper, which keeps the persisted values. HINT and LIFE_FIFTY are the coin thresholds
 * checked here.
 */
package com.miterix.spellingbee.controller

import com.miterix.spellingbee.model.Question
import com.miterix.spellingbee.util.PreferenceHelper

class GameController {
    companion object {
        const val LEVEL_COMPLETE : Int = 10
        const val HINT : Int = 50
        const val REWARD : Int = 30
        const val LIFE_FIFTY : Int = 100
        const val FUEL : Int = 10
        var sStar = 3

        private var gameLevel: Int = 1

        public fun isNextDay() : Boolean {
            return PreferenceHelper.processGiftDate("reward_time")
        }

        public fun isNextRewardDay() : Boolean {
            return PreferenceHelper.processGiftDate("reward_time_repeat_day")
        }

        /**
         * Only the first display of a hint for a question needs coins; after hintDisplayed records
         * the id, the check returns false.
         */
        public fun isHintNeedsCoins(qn_id: Int) : Boolean {
            return !PreferenceHelper.getHintQuestion(qn_id);
        }

        public fun hintDisplayed(qn_id:Int) {
            PreferenceHelper.setHintQuestion(qn_id);
        }

        /**
         * True when the hint was already recorded or the balance covers HINT; for example, 50
         * coins is enough and 49 is not.
         */
        public fun canShowHint(qn_id: Int) : Boolean {
            return (PreferenceHelper.getHintQuestion(qn_id) || (PreferenceHelper.coins >= HINT))
        }

        /**
         * Exact, case-sensitive string match; a null answer or question counts as wrong.
         */
        public fun isValidAnswer(ansAttempt : String?, qn:Question?) : Boolean {
            if ((qn != null) && (ansAttempt!=null)) {
                return (qn.ans == ansAttempt)
            } else {
                return false
            }
        }

        public fun getGameLevel(): Int {
            return PreferenceHelper.currentId
        }

        /**
         * Stores the level and only ever raises maxId; setting 3 after reaching 7 leaves maxId at
         * 7.
         */
        public fun setGameLevel(level : Int) {
            gameLevel = level
            PreferenceHelper.currentId = level
            if (PreferenceHelper.maxId < level)
                PreferenceHelper.maxId = level
        }

        public fun canUseFifty() : Boolean{
            return (PreferenceHelper.coins >= LIFE_FIFTY)
        }

        public fun addCoin(coin: Int) {
            PreferenceHelper.coins += coin
        }

        /**
         * Does no balance check; canShowHint and canUseFifty are the checks against cost.
         */
        public fun useCoin(coin: Int) {
            PreferenceHelper.coins -= coin
        }

        public fun remainingCoin() : Int {
            return PreferenceHelper.coins
        }

        /**
         * When the stored balance is -1, adding 101 leaves exactly 100 coins; any other balance is
         * left alone.
         */
        public fun init() {
            if (remainingCoin() == -1) {
                addCoin(101)
            }
        }
    }
}
