/*
 * Tests the screens reached from the dashboard: settings, reset, help, the exit dialog, the like
 * and rating dialogs, and screens other code can open. top() is the last fragment added, and
 * button() looks up ids in top()'s view, so a button of a screen still leaving is never tapped.
 * open() puts a fragment into game_container on the back stack and waits for its view. The rating
 * test registers fake activities with the shadow package manager and turns on activity checks, so
 * each started intent must resolve to one of them.
 */
package com.miterix.spellingbee

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.miterix.spellingbee.controller.GameController
import com.miterix.spellingbee.ui.DashboardActivity
import com.miterix.spellingbee.ui.DashboardFragment
import com.miterix.spellingbee.ui.ExitDialogFragment
import com.miterix.spellingbee.ui.HelpFragment
import com.miterix.spellingbee.ui.LanguageChangeFragment
import com.miterix.spellingbee.ui.LikeDialogFragment
import com.miterix.spellingbee.ui.PlayQodFragment
import com.miterix.spellingbee.ui.RatingDialogFragment
import com.miterix.spellingbee.ui.ResetDialogFragment
import com.miterix.spellingbee.ui.TermsDialogFragment
import com.miterix.spellingbee.util.PreferenceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ScreensTest {
    private lateinit var activity: DashboardActivity

    @Before
    fun setUp() {
        activity = AppHost.start(shuffle = false)
    }

    private fun <T : View> find(id: Int): T = activity.findViewById(id)

    /**
     * The last fragment in the manager's list is the screen or dialog just added.
     */
    private fun top(): Fragment = activity.supportFragmentManager.fragments.last()

    /** A button of the screen on top, not of one that is still sliding out. */
    private fun button(id: Int): Button = top().requireView().findViewById(id)

    /**
     * Pushed onto the back stack, so back and popBackStack return to the screen that was showing.
     */
    private fun open(fragment: Fragment) {
        activity.supportFragmentManager.beginTransaction().addToBackStack(null)
            .replace(R.id.game_container, fragment).commit()
        AppHost.waitFor("the screen") { fragment.view != null }
    }

    /**
     * Click sounds go through the single MediaPlayer on PuzzleApplication, so its shadow state
     * shows whether a click sounded.
     */
    private fun clickSounds() = ShadowMediaPlayer.State.STARTED == shadowOf(PuzzleApplication.mMediaPlayer).state

    @Test
    fun settingsShowAndStoreTheSwitchesAndSoundOffSilencesTheClick() {
        // Stored before settings opens, so the sound switch must come up unchecked.
        PreferenceHelper.sound = false
        find<Button>(R.id.bn_settings).tap()
        val sound = find<SwitchCompat>(R.id.sw_sound)
        val notification = find<SwitchCompat>(R.id.sw_notification)
        // Notification is checked once the stored settings have loaded, while sound stays off.
        AppHost.waitFor("the stored settings") { notification.isChecked }
        assertFalse(sound.isChecked)
        assertEquals("1.0.0", find<TextView>(R.id.tv_build).text)

        // With sound off, playSound leaves the shared player not started.
        PuzzleApplication.mAppContext.playSound()
        assertFalse(clickSounds())
        // Each switch click flips and stores its setting: notification goes off and sound comes
        // on, and the next click then sounds.
        notification.performClick()
        sound.performClick()
        assertFalse(PreferenceHelper.notification)
        assertTrue(PreferenceHelper.sound)
        PuzzleApplication.mAppContext.playSound()
        assertTrue(clickSounds())
    }

    @Test
    fun resetStartsAgainFromLevelOneAndCancelOnlyGoesBack() {
        // Finishing level 1 with three stars puts the game on level 2. Setting the level-2 hint
        // flag gives reset something to clear.
        find<Button>(R.id.bn_play).tap()
        find<Button>(listOf(R.id.bnOptionA, R.id.bnOptionB, R.id.bnOptionC, R.id.bnOptionD)
            .first { find<Button>(it).text == AppHost.question(1).ans }).tap()
        val levelComplete = activity.supportFragmentManager.findFragmentByTag("hint")!!.requireView()
        levelComplete.findViewById<Button>(R.id.tv_continue).tap()
        AppHost.waitFor("the stars") { AppHost.question(1).starCount == 3 }
        PreferenceHelper.setHintQuestion(2)
        activity.pressBack()

        find<Button>(R.id.bn_settings).tap()
        button(R.id.bn_reset).tap()
        assertTrue(top() is ResetDialogFragment)
        // Cancel only closes the dialog; the game stays on level 2.
        button(R.id.bn_cancel).tap()
        assertFalse(top() is ResetDialogFragment)
        assertEquals(2, GameController.getGameLevel())

        find<Button>(R.id.bn_settings).tap()
        button(R.id.bn_reset).tap()
        // Confirming resets level and maxId to 1, clears the stars and hint flags, and shows Level
        // 1 again. The stars are cleared asynchronously, hence the wait.
        button(R.id.bn_confirmation).tap()
        AppHost.waitFor("the reset") { AppHost.question(1).starCount == 0 }
        assertEquals(1, GameController.getGameLevel())
        assertEquals(1, PreferenceHelper.maxId)
        assertEquals("Level 1", find<Button>(R.id.bn_levels).text)
        assertFalse(PreferenceHelper.getHintQuestion(2))
    }

    @Test
    fun helpShowsOneHintATapAndTheFifthTapGoesBack() {
        find<Button>(R.id.bn_help).tap()
        // Exactly one of these four hint views is visible at a time; single() fails otherwise.
        val pages = listOf(R.id.tv_hint_level, R.id.tv_hint_coins, R.id.tv_hint_question, R.id.tv_hint_hint)
        fun page() = pages.single { find<View>(it).visibility == View.VISIBLE }
        fun avatar() = shadowOf(find<ImageView>(R.id.iv_avatar).drawable).createdFromResId
        val parent = find<View>(R.id.ly_parent)
        assertEquals(R.id.tv_hint_level, page())

        // The second page takes two taps: the first shows ic_boy2, the second swaps to ic_boy1 on
        // the same page. The fifth tap in all returns to the dashboard.
        parent.tap()
        assertEquals(R.id.tv_hint_coins, page())
        assertEquals(R.drawable.ic_boy2, avatar())
        parent.tap()
        assertEquals(R.id.tv_hint_coins, page())
        assertEquals(R.drawable.ic_boy1, avatar())
        parent.tap()
        assertEquals(R.id.tv_hint_question, page())
        parent.tap()
        assertEquals(R.id.tv_hint_hint, page())
        parent.tap()
        assertTrue(top() is DashboardFragment)

        // Settings' how-to-play button opens the same help screen.
        find<Button>(R.id.bn_settings).tap()
        button(R.id.bn_howtoplay).tap()
        assertTrue(top() is HelpFragment)
    }

    /**
     * Back on the dashboard opens the exit dialog. Cancel returns, rate opens the like dialog, and
     * confirming finishes the activity.
     */
    @Test
    fun backOnTheDashboardAsksBeforeLeaving() {
        activity.pressBack()
        assertTrue(top() is ExitDialogFragment)
        button(R.id.bn_cancel).tap()
        assertTrue(top() is DashboardFragment)

        activity.pressBack()
        button(R.id.bn_rate).tap()
        assertTrue(top() is LikeDialogFragment)
        activity.supportFragmentManager.popBackStack()

        activity.pressBack()
        button(R.id.bn_confirmation).tap()
        assertTrue(activity.isFinishing)
    }

    /**
     * The back press raises a stored count of 4 to 5, and that press shows the like dialog instead
     * of the exit dialog.
     */
    @Test
    fun everyFifthBackPressAcrossStartsAsksForALike() {
        PreferenceHelper.exitCount = 4
        activity.pressBack()
        assertTrue(top() is LikeDialogFragment)
        assertEquals(5, PreferenceHelper.exitCount)
    }

    @Test
    fun likeSendsFeedbackOrLeadsToRatingInTheStore() {
        // Cancel on the like dialog starts a chooser around a mailto SENDTO intent with one
        // recipient and the app's email subject.
        open(LikeDialogFragment.newInstance())
        button(R.id.bn_cancel).tap()
        val chooser = shadowOf(activity).nextStartedActivity
        val email = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(Intent.ACTION_SENDTO, email.action)
        assertEquals("mailto", email.data!!.scheme)
        assertEquals(1, email.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.size)
        assertEquals(activity.getString(R.string.email_subject), email.getStringExtra(Intent.EXTRA_SUBJECT))

        // The store package gets only a launcher activity, and a browser handles http. With checks
        // on, an intent that resolves to no activity cannot start.
        val packages = shadowOf(activity.packageManager)
        val store = ComponentName("com.android.vending", "com.android.vending.AssetBrowserActivity")
        packages.addActivityIfNotPresent(store)
        packages.addIntentFilterForActivity(store, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        packages.addActivityIfNotPresent(browser)
        packages.addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("http")
        })
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        open(LikeDialogFragment.newInstance())
        // Confirm on the like dialog opens the rating dialog. With no handler for market URIs yet,
        // its confirm falls back to an http VIEW intent.
        button(R.id.bn_confirmation).tap()
        assertTrue(top() is RatingDialogFragment)
        button(R.id.bn_confirmation).tap()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("http", web.data!!.scheme)

        // Once the store package has a launcher activity that accepts the market scheme, confirm
        // targets that exact component with a market details URI.
        val urlHandler = ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity")
        packages.addActivityIfNotPresent(urlHandler)
        packages.addIntentFilterForActivity(urlHandler, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            addDataScheme("market")
        })
        open(RatingDialogFragment.newInstance())
        button(R.id.bn_confirmation).tap()
        val market = shadowOf(activity).nextStartedActivity
        assertEquals(urlHandler, market.component)
        assertEquals(Uri.parse("market://details?id=com.miterix.cricket"), market.data)

        // Cancel on the rating dialog just closes it.
        open(RatingDialogFragment.newInstance())
        button(R.id.bn_cancel).tap()
        assertFalse(top() is RatingDialogFragment)
    }

    @Test
    fun theScreensOfferedToCallersDoWhatTheirButtonsSay() {
        // The language change screen's confirm sets maxId to 0 and returns to the dashboard. It
        // then imports all bundled questions again, which the stored question size shows.
        GameController.setGameLevel(5)
        open(LanguageChangeFragment.newInstance())
        button(R.id.bn_confirmation).tap()
        assertEquals(0, PreferenceHelper.maxId)
        assertTrue(top() is DashboardFragment)
        AppHost.waitFor("the import") { PreferenceHelper.questionSize == AppHost.bundledQuestions() }
        assertEquals(AppHost.bundledQuestions(), AppHost.questionCount())

        open(TermsDialogFragment.newInstance())
        button(R.id.bn_continue).tap()
        assertFalse(top() is TermsDialogFragment)

        // Question 1 has no text, so PlayQodFragment shows its image. Question 2 shows its text
        // and the PinView.
        open(PlayQodFragment.newInstance(AppHost.question(1)))
        assertEquals(View.VISIBLE, find<ImageView>(R.id.ivQuestion).visibility)
        assertEquals(View.GONE, find<TextView>(R.id.tvQuestion).visibility)
        open(PlayQodFragment.newInstance(AppHost.question(2)))
        AppHost.waitFor("the question") { find<TextView>(R.id.tvQuestion).text.toString() == AppHost.question(2).qn }
        assertTrue(find<View>(R.id.pinView).isShown)

        // Exit on the language change screen finishes the activity.
        open(LanguageChangeFragment.newInstance())
        button(R.id.bn_exit).tap()
        assertTrue(activity.isFinishing)
    }
}
