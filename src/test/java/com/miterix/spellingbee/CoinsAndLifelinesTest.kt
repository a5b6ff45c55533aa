/*
 * Drives the game's coin economy through the real screens under Robolectric: buying the
 * fifty-fifty and the hint, sharing a question as a picture, the coin and ad dialogs, interstitial
 * timing and the daily gift. Each test starts the app afresh with levels in qset.json order and
 * reads stored level 1 through AppHost to learn its answer, hint and options. Balances come from
 * GameController, and many tests assert exact counts after each purchase or reward.
 */
package com.miterix.spellingbee

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.android.gms.ads.rewarded.RewardedAd
import com.miterix.spellingbee.controller.GameController
import com.miterix.spellingbee.ui.AdDialogFragment
import com.miterix.spellingbee.ui.AddCoinDialogFragment
import com.miterix.spellingbee.ui.DashboardActivity
import com.miterix.spellingbee.ui.DashboardFragment
import com.miterix.spellingbee.ui.HintDialogFragment
import com.miterix.spellingbee.ui.LevelCompleteDialogFragment
import com.miterix.spellingbee.ui.PlayFragment
import com.miterix.spellingbee.ui.PuzzleShareFragment
import com.miterix.spellingbee.util.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CoinsAndLifelinesTest {
    private lateinit var activity: DashboardActivity

    @Before
    fun setUp() {
        // Unshuffled, so the play screen opens on the level that AppHost.question(1) reads.
        activity = AppHost.start(shuffle = false)
    }

    private fun <T : View> find(id: Int): T = activity.findViewById(id)

    private fun options() = listOf(R.id.bnOptionA, R.id.bnOptionB, R.id.bnOptionC, R.id.bnOptionD).map { find<Button>(it) }

    /**
     * The ad dialog, the hint dialog and the level-complete dialog all appear under the tag
     * "hint", so the tests tell them apart by type.
     */
    private fun dialog(tag: String) = activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun coins() = GameController.remainingCoin()

    private fun play() = find<Button>(R.id.bn_play).tap()

    @Test
    fun fiftyFiftyHidesTwoWrongOptionsForAHundredCoins() {
        play()
        find<Button>(R.id.bnFifty).tap()

        val answer = AppHost.question(1).ans
        // A fresh start holds 100 coins, as the coins-dialog test shows, so the fifty-fifty leaves
        // 0.
        assertEquals(0, coins())
        assertEquals(View.INVISIBLE, find<Button>(R.id.bnFifty).visibility)
        assertTrue(options().single { it.text == answer }.visibility == View.VISIBLE)
        // Of the four buttons, the answer and one wrong option stay shown, with two hidden.
        assertEquals(2, options().count { it.visibility == View.INVISIBLE })
    }

    @Test
    fun afterTheFiftyFiftyAWrongAnswerKeepsTheAnswerOnAShownOption() {
        // Starting from 200 coins, the fifty-fifty leaves 100 for the five wrong taps that follow.
        GameController.addCoin(100)
        play()
        find<Button>(R.id.bnFifty).tap()

        val answer = AppHost.question(1).ans
        repeat(5) {
            // Each round taps a still-shown wrong option and lets the animations end, then checks
            // that the answer's button is still visible.
            options().first { it.visibility == View.VISIBLE && it.text != answer }.tap()
            AppHost.animationsEnd()
            assertEquals(View.VISIBLE, options().single { it.text == answer }.visibility)
        }
    }

    @Test
    fun fiftyFiftyWithoutAHundredCoinsOpensTheAdDialog() {
        // One coin short of 100: the balance stays 99 and no option is hidden.
        GameController.useCoin(1)
        play()
        find<Button>(R.id.bnFifty).tap()

        assertTrue(dialog("hint") is AdDialogFragment)
        assertEquals(99, coins())
        assertTrue(options().all { it.visibility == View.VISIBLE })
    }

    @Test
    fun theHintIsHiddenButShowsTheHintAndChargesOnlyTheFirstTime() {
        play()
        val hint = find<Button>(R.id.bnHint)
        assertEquals(View.GONE, hint.visibility)

        // The button is GONE yet still takes the tap, since performClick ignores visibility.
        hint.tap()
        val dialog = dialog("hint") as HintDialogFragment
        val text = dialog.requireView().findViewById<TextView>(R.id.tv_level_complete)
        // The hint text is filled in after the dialog opens, so the test polls for it.
        AppHost.waitFor("the hint") { text.text.isNotEmpty() }
        assertEquals(AppHost.question(1).hint, text.text.toString())
        // 100 less 50 for the first hint leaves 50.
        assertEquals(50, coins())
        dialog.requireView().findViewById<Button>(R.id.bn_continue).tap()
        assertNull(dialog("hint"))

        // Spending 40 leaves 10; a second hint on the same level opens the hint dialog and takes
        // nothing more.
        GameController.useCoin(40)
        hint.tap()
        assertTrue(dialog("hint") is HintDialogFragment)
        assertEquals(10, coins())
    }

    @Test
    fun aFirstHintWithoutFiftyCoinsOpensTheAdDialog() {
        GameController.useCoin(51)
        play()
        find<Button>(R.id.bnHint).tap()

        assertTrue(dialog("hint") is AdDialogFragment)
        assertEquals(49, coins())
        assertFalse(PreferenceHelper.getHintQuestion(1))
    }

    @Test
    fun shareSavesTheQuestionAsAPictureSendsItAndGoesBack() {
        val chat = ComponentName("com.example.chat", "com.example.chat.Share")
        shadowOf(activity.packageManager).addActivityIfNotPresent(chat)
        // Registers one activity that accepts ACTION_SEND of image/png in the default category, so
        // the share intent has a receiver.
        shadowOf(activity.packageManager).addIntentFilterForActivity(chat, 
            IntentFilter(Intent.ACTION_SEND, "image/png").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        play()
        find<Button>(R.id.bnShare).tap()

        assertTrue(activity.supportFragmentManager.fragments.last() is PuzzleShareFragment)
        assertEquals(AppHost.question(1).op1, find<Button>(R.id.bnOptionA).text)
        var sent: Intent? = null
        // The send happens some time after the tap, so the test polls for the started activity.
        AppHost.waitFor("the share") { sent = shadowOf(activity).nextStartedActivity; sent != null }
        val stream = sent!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(Intent.ACTION_SEND, sent!!.action)
        assertEquals("image/png", sent!!.type)
        assertEquals("com.miterix.cricket", stream.authority)
        assertTrue(sent!!.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        assertTrue(sent!!.getStringExtra(Intent.EXTRA_TEXT)!!.isNotEmpty())
        assertTrue(File(activity.filesDir, "puzzle_share.png").length() > 0)
        AppHost.waitFor("the game") { activity.supportFragmentManager.fragments.last() is PlayFragment }
    }

    @Test
    fun leavingTheShareScreenAtOnceSharesNothing() {
        play()
        find<Button>(R.id.bnShare).tap()
        val share = activity.supportFragmentManager.fragments.last()
        // Popping at once, before the share has happened, must leave no picture file behind.
        activity.supportFragmentManager.popBackStack()
        AppHost.waitFor("the share screen to close") { share.view == null }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertTrue(activity.supportFragmentManager.fragments.last() is PlayFragment)
        assertFalse(File(activity.filesDir, "puzzle_share.png").exists())
    }

    @Test
    fun theCoinsDialogsAdButtonPlaysARewardedAdAndContinueOnlyCloses() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Collects every MediaPlayer created from here on, to check that each was released.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        find<Button>(R.id.bn_coins).tap()
        dialog("add_coins")!!.requireView().findViewById<Button>(R.id.bn_continue).tap()
        assertNull(dialog("add_coins"))
        assertEquals(100, coins())

        find<Button>(R.id.bn_coins).tap()
        assertTrue(dialog("add_coins") is AddCoinDialogFragment)
        dialog("add_coins")!!.requireView().findViewById<Button>(R.id.bn_ad).tap()

        assertNull(dialog("add_coins"))
        // The ad button adds RewardedAd.REWARD once, and the coins button's label shows the new
        // balance.
        assertEquals(100 + RewardedAd.REWARD, coins())
        assertEquals((100 + RewardedAd.REWARD).toString(), find<Button>(R.id.bn_coins).text)
        // Exactly two players were created, and each ended in END, the state that release()
        // leaves.
        assertTrue(players.size == 2 && players.all { it.state == ShadowMediaPlayer.State.END })
    }

    @Test
    fun anInterstitialAdIsShownOnlyOnceLoaded() {
        // showAd straight after loadAd, with no looper time between them, must leave the dashboard
        // as the last fragment.
        activity.loadAd()
        activity.showAd()

        assertTrue(activity.supportFragmentManager.fragments.last() is DashboardFragment)
    }

    @Test
    fun theDailyGiftIsDueOnceADay() {
        // The first check finds the gift due and the immediate second one does not, so the first
        // check records the day.
        assertTrue(GameController.isNextDay())
        assertFalse(GameController.isNextDay())

        // the gift was last taken on an earlier day
        activity.getSharedPreferences("en_puzzle_general_pref", 0).edit().putLong("reward_time", 0L).apply()
        // A reward_time of 0 makes the gift due for one more check.
        assertTrue(GameController.isNextDay())
        assertFalse(GameController.isNextDay())
    }

    @Test
    fun theAdDialogAndTheLevelCompleteDialogPlayRewardedAds() {
        GameController.useCoin(95)
        play()
        // With 5 coins left, a wrong first option opens the ad dialog under the tag "hint".
        options().first().tap()
        dialog("hint")!!.requireView().findViewById<Button>(R.id.bn_ad).tap()
        assertEquals(5 + RewardedAd.REWARD, coins())

        options().single { it.text == AppHost.question(1).ans }.tap()
        val levelComplete = dialog("hint") as LevelCompleteDialogFragment
        levelComplete.requireView().findViewById<Button>(R.id.tv_ad).tap()
        // The terms are the 5 left, the ad dialog's reward, minus 10, the level-complete ad's
        // reward, and 30 more.
        assertEquals(5 + RewardedAd.REWARD - 10 + RewardedAd.REWARD + 30, coins())
    }
}
