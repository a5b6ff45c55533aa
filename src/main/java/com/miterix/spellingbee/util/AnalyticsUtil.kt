/*
 * Sends named gameplay, reward and screen-view events to Firebase Analytics through the
 * `analytics` property of a DashboardActivity. Each helper builds a fresh Bundle, fills one or two
 * parameters and logs a single event, so no state is kept between calls. The helpers form three
 * groups: custom events ("feedback", "hint", "answer", "game_progress"), paired virtual-currency
 * events, and many VIEW_ITEM events that differ only in their DESTINATION string. Reports that
 * group by screen therefore need to filter VIEW_ITEM on DESTINATION instead of on the event name.
 */
package com.miterix.spellingbee.util

import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics
import com.miterix.spellingbee.ui.DashboardActivity

class AnalyticsUtil {

    companion object {

        /**
         * Always sends the fixed value 1, so each call counts as one feedback occurrence.
         */
        fun logExitFeedback(activity: DashboardActivity) {
            val bundle = Bundle()
            bundle.putInt("feedback", 1)
            activity.analytics.logEvent("feedback", bundle)
        }

        /**
         * The question number is stored as a string, not an int, so logHint(activity, 7) sends
         * event "hint" with q_no = "7".
         */
        fun logHint(activity: DashboardActivity, value: Int) {
            val bundle = Bundle()
            bundle.putString("q_no", value.toString())
            activity.analytics.logEvent("hint", bundle)
        }

        /**
         * Uses the same q_no string key as logHint, so hint and answer events can be matched by
         * question.
         */
        fun logAnswer(activity: DashboardActivity, value: Int) {
            val bundle = Bundle()
            bundle.putString("q_no", value.toString())
            activity.analytics.logEvent("answer", bundle)
        }

        /**
         * The caller's string is passed through unchanged as the "question" parameter.
         */
        fun logProgress(activity: DashboardActivity, value: String) {
            val bundle = Bundle()
            bundle.putString("question", value)
            activity.analytics.logEvent("game_progress", bundle)
        }

        /**
         * Uses the standard earn-currency event with currency name "earn". The reward amount goes
         * in VALUE.
         */
        fun rewardEarned(activity: DashboardActivity, value: Int) {
            val bundle = Bundle()
            bundle.putInt(FirebaseAnalytics.Param.VALUE, value)
            bundle.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "earn")
            activity.analytics.logEvent(FirebaseAnalytics.Event.EARN_VIRTUAL_CURRENCY, bundle)
        }

        /**
         * Mirrors rewardEarned with the spend-currency event and name "spent". The `level`
         * argument is what lands in VALUE.
         */
        fun rewardSpent(activity: DashboardActivity, level: Int) {
            val bundle = Bundle()
            bundle.putInt(FirebaseAnalytics.Param.VALUE, level)
            bundle.putString(FirebaseAnalytics.Param.VIRTUAL_CURRENCY_NAME, "spent")
            activity.analytics.logEvent(FirebaseAnalytics.Event.SPEND_VIRTUAL_CURRENCY, bundle)

        }

        /**
         * This and logPlayAd log the same VIEW_ITEM event. Only DESTINATION ("MainAd" against
         * "LevelAd") tells the two ad placements apart.
         */
        fun logMainScreenAd(activity: DashboardActivity, level: Int) {
            val bundle = Bundle()
            bundle.putInt(FirebaseAnalytics.Param.VALUE, level)
            bundle.putString(FirebaseAnalytics.Param.DESTINATION, "MainAd")
            activity.analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
        }

        fun logPlayAd(activity: DashboardActivity, level: Int) {
            val bundle = Bundle()
            bundle.putInt(FirebaseAnalytics.Param.VALUE, level)
            bundle.putString(FirebaseAnalytics.Param.DESTINATION, "LevelAd")
            activity.analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
        }

        /**
         * VALUE holds a Boolean here, whereas the other VIEW_ITEM helpers put an Int in it, so
         * this parameter's type varies with the destination.
         */
        fun logMusicSettings(activity: DashboardActivity, state: Boolean) {
            val bundle = Bundle()
            bundle.putBoolean(FirebaseAnalytics.Param.VALUE, state)
            bundle.putString(FirebaseAnalytics.Param.DESTINATION, "music")
            activity.analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
        }

        fun logNotificationSettings(activity: DashboardActivity, state: Boolean) {
            val bundle = Bundle()
            bundle.putBoolean(FirebaseAnalytics.Param.VALUE, state)
            bundle.putString(FirebaseAnalytics.Param.DESTINATION, "notification")
            activity.analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
        }

        /**
         * This and the next five helpers share one shape: the int `open` goes into VALUE and a
         * fixed DESTINATION names the screen, for example logHelp(activity, 1) gives VIEW_ITEM
         * with VALUE 1 and DESTINATION "help".
         */
        fun logHelp(activity: DashboardActivity, open: Int) {
            val bundle = Bundle()
            bundle.putInt(FirebaseAnalytics.Param.VALUE, open)
            bundle.putString(FirebaseAnalytics.Param.DESTINATION, "help")
            activity.analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
        }

        fun logSettings(activity: DashboardActivity, open: Int) {
            val bundle = Bundle()
            bundle.putInt(FirebaseAnalytics.Param.VALUE, open)
            bundle.putString(FirebaseAnalytics.Param.DESTINATION, "settings")
            activity.analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
        }

        fun logLevel(activity: DashboardActivity, open: Int) {
            val bundle = Bundle()
            bundle.putInt(FirebaseAnalytics.Param.VALUE, open)
            bundle.putString(FirebaseAnalytics.Param.DESTINATION, "level")
            activity.analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
        }

        fun logPlay(activity: DashboardActivity, open: Int) {
            val bundle = Bundle()
            bundle.putInt(FirebaseAnalytics.Param.VALUE, open)
            bundle.putString(FirebaseAnalytics.Param.DESTINATION, "play")
            activity.analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
        }

        fun logQod(activity: DashboardActivity, open: Int) {
            val bundle = Bundle()
            bundle.putInt(FirebaseAnalytics.Param.VALUE, open)
            bundle.putString(FirebaseAnalytics.Param.DESTINATION, "qod")
            activity.analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
        }

        fun logReset(activity: DashboardActivity, open: Int) {
            val bundle = Bundle()
            bundle.putInt(FirebaseAnalytics.Param.VALUE, open)
            bundle.putString(FirebaseAnalytics.Param.DESTINATION, "reset")
            activity.analytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
        }
    }
}
