/*
 * Tests normal play on the dashboard activity under Robolectric. Each test taps through AppHost
 * and the view ids, then checks the screen, the coins and level GameController reports, and the
 * sounds played. AppHost.start(shuffle = false) keeps the options in question order. The players
 * list records every media player so clips can be checked by raw resource and state. waitFor holds
 * each assertion until its condition is met. The coin checks show each option tap costing 10
 * coins, and continuing adding 30, 10 or 0 coins for three, two or one star.
 */
package com.miterix.spellingbee

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miterix.spellingbee.controller.GameController
import com.miterix.spellingbee.model.Fact
import com.miterix.spellingbee.ui.AdDialogFragment
import com.miterix.spellingbee.ui.DashboardActivity
import com.miterix.spellingbee.ui.LevelCompleteDialogFragment
import com.miterix.spellingbee.ui.PlayFragment
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlayTest {
    /**
     * Replaced in setUp, so every test starts from its own freshly started dashboard.
     */
    private lateinit var activity: DashboardActivity
    /**
     * Filled by the create listener with one shadow per MediaPlayer the app creates, in creation
     * order.
     */
    private val players = mutableListOf<ShadowMediaPlayer>()

    @Before
    fun setUp() {
        // Registered before the app starts, so players created during start are recorded as well.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players.add(shadow) }
        // Without shuffling, the options appear as op1 to op4, which the first test asserts.
        activity = AppHost.start(shuffle = false)
    }

    private fun <T : View> find(id: Int): T = activity.findViewById(id)

    /**
     * Always A, B, C, D order, so optionTexts can be compared with op1 to op4 directly.
     */
    private fun options() = listOf(R.id.bnOptionA, R.id.bnOptionB, R.id.bnOptionC, R.id.bnOptionD).map { find<Button>(it) }

    private fun optionTexts() = options().map { it.text.toString() }

    private fun play() = find<Button>(R.id.bn_play).tap()

    /**
     * Looks up the answer for whatever level GameController holds now, so it works after the game
     * has moved to later levels. It taps the first option whose text equals the answer when right
     * is true, or differs from it when right is false.
     */
    private fun answer(right: Boolean) {
        val answer = AppHost.question(GameController.getGameLevel()).ans
        options().first { (it.text == answer) == right }.tap()
    }

    /**
     * Both the level-complete dialog and the ad dialog use the "hint" tag, so callers cast or
     * type-check the result.
     */
    private fun dialog(): DialogFragment? =
        activity.supportFragmentManager.findFragmentByTag("hint") as DialogFragment?

    private fun levelComplete(): View {
        // The cast fails if the ad dialog opened instead, or if no dialog is showing.
        val view = (dialog() as LevelCompleteDialogFragment).requireView()
        // The dialog is shown before its texts are set, so reading them straight away could find
        // an empty level title.
        AppHost.waitFor("the level-complete texts") { view.findViewById<TextView>(R.id.tv_level).text.isNotEmpty() }
        return view
    }

    /** The player reads the level-complete dialog, while the next question comes up, and goes on. */
    private fun goOn() {
        // Computed before continue is tapped: the options already show the next level while the
        // dialog is still open.
        val next = AppHost.question(GameController.getGameLevel() + 1)
        // Continuing only after the next question is on screen keeps the coin and level checks
        // from racing that load.
        AppHost.waitFor("the next question") { optionTexts() == listOf(next.op1, next.op2, next.op3, next.op4) }
        levelComplete().findViewById<Button>(R.id.tv_continue).tap()
    }

    /**
     * Ending the shake animation lets the options be reshuffled before the next answer is tapped.
     */
    private fun shakeEnds() = AppHost.animationsEnd()

    private fun coins() = GameController.remainingCoin()

    /**
     * Counts only VISIBLE stars, so hidden and gone both count as not shown.
     */
    private fun starsShown(dialog: View) =
        listOf(R.id.iv_star_one, R.id.iv_star_two, R.id.iv_star_three)
            .count { dialog.findViewById<View>(it).visibility == View.VISIBLE }

    /**
     * Level 1's question has an empty text, so the question text view is GONE and the image takes
     * its place.
     */
    @Test
    fun playOpensTheCurrentLevelsQuestionWithItsImageWhenItHasNoText() {
        play()

        val question = AppHost.question(1)
        assertTrue(activity.supportFragmentManager.fragments.last() is PlayFragment)
        assertEquals("", question.qn)
        assertEquals(View.GONE, find<TextView>(R.id.tvQuestion).visibility)
        assertEquals(View.VISIBLE, find<ImageView>(R.id.ivQuestion).visibility)
        assertNotNull(find<ImageView>(R.id.ivQuestion).drawable)
        assertEquals(listOf(question.op1, question.op2, question.op3, question.op4), optionTexts())
    }

    /**
     * Worked coins: 100 at start, the right tap costs 10 for 90, and three stars add 30 on
     * continue for 120.
     */
    @Test
    fun aRightAnswerCompletesTheLevelAndGoesOnToTheNext() {
        play()
        answer(right = true)

        assertEquals(90, coins())
        val dialog = levelComplete()
        assertEquals("Level 1 complete", dialog.findViewById<TextView>(R.id.tv_level).text)
        assertEquals(3, starsShown(dialog))
        // The fact shown is picked from the raw facts JSON, so the test finds it by its title and
        // checks that its info is the hint shown.
        val facts = JSONArray(activity.resources.openRawResource(R.raw.facts).bufferedReader().readText())
        val shown = dialog.findViewById<TextView>(R.id.tv_level_answer).text.toString()
        val fact = (0 until facts.length()).map { facts.getJSONObject(it) }.first { it.getString("title") == shown }
        assertEquals(fact.getString("info"), dialog.findViewById<TextView>(R.id.tv_level_hint).text.toString())
        // Three stars play the raw "three" clip, which is still playing while the dialog is open.
        assertTrue(players.any { it.sourceResId == R.raw.three && it.state == ShadowMediaPlayer.State.STARTED })

        dialog.findViewById<Button>(R.id.tv_continue).tap()

        assertNull(dialog())
        // Two clip players were created, and continuing has released both of them.
        val clips = players.filter { it.sourceResId in listOf(R.raw.one, R.raw.two, R.raw.three) }
        assertTrue(clips.size == 2 && clips.all { it.state == ShadowMediaPlayer.State.END })
        assertEquals(120, coins())
        assertEquals("120", find<Button>(R.id.bn_coins).text)
        // Stars are stored asynchronously, so the level-1 star count is polled until it reaches 3.
        AppHost.waitFor("the stars to be stored") { AppHost.question(1).starCount == 3 }
        assertEquals("Level 2", find<Button>(R.id.bn_levels).text)
        assertEquals(AppHost.question(2).qn, find<TextView>(R.id.tvQuestion).text.toString())
        assertEquals(View.VISIBLE, find<TextView>(R.id.tvQuestion).visibility)
    }

    /**
     * The first tap costs 10 coins (100 to 90) and starts a shake animation on the button. After
     * the shake the same four texts return, possibly reordered, so they are compared sorted.
     */
    @Test
    fun aWrongAnswerShakesCostsAStarAndShufflesTheOptions() {
        play()
        val before = optionTexts()
        val wrong = options().first { it.text != AppHost.question(1).ans }
        wrong.tap()

        assertEquals(90, coins())
        assertNotNull(wrong.animation)
        shakeEnds()
        assertEquals(before.sorted(), optionTexts().sorted())

        // A second tap costs another 10 for 80, one wrong answer leaves two stars, and two stars
        // add 10, giving the 90 asserted below.
        answer(right = true)
        assertEquals(2, starsShown(levelComplete()))
        goOn()
        assertEquals(80 + 10, coins())
    }

    /**
     * Worked: three wrong taps and one right tap cost 4 × 10, so 100 becomes 60. Three mistakes
     * would take all three stars, but one star stays, and one star adds nothing.
     */
    @Test
    fun starsNeverDropBelowOneAndOneStarEarnsNoCoins() {
        play()
        repeat(3) {
            answer(right = false)
            shakeEnds()
        }
        answer(right = true)

        assertEquals(1, starsShown(levelComplete()))
        goOn()
        assertEquals(60, coins())
    }

    @Test
    fun aSingleFactIsShownWhenTheLevelIsComplete() {
        // With a single fact in factList, the first value of that Fact must be the one shown as
        // the level answer.
        activity.factList.clear()
        activity.factList.add(Fact("Only fact", "Its title"))
        play()
        answer(right = true)

        assertEquals("Only fact", levelComplete().findViewById<TextView>(R.id.tv_level_answer).text)
    }

    /**
     * useCoin(95) leaves 5 coins. Tapping with fewer than ten opens the ad dialog instead of
     * charging, so 5 remains.
     */
    @Test
    fun withFewerThanTenCoinsAnOptionOpensTheAdDialog() {
        GameController.useCoin(95)
        play()
        answer(right = true)

        assertTrue(dialog() is AdDialogFragment)
        assertEquals(5, coins())
    }

    /**
     * Finishing level 1 with three stars leaves level 2 reached but unplayed, and level 3 and
     * beyond locked.
     */
    @Test
    fun theLevelListShowsStarsOpensReachedLevelsAndKeepsOthersLocked() {
        play()
        answer(right = true)
        levelComplete().findViewById<Button>(R.id.tv_continue).tap()
        activity.onBackPressed()
        AppHost.waitFor("the dashboard") { true }

        find<Button>(R.id.bn_levels).tap()
        val list = find<RecyclerView>(R.id.rv_levels)
        // The adapter must hold every bundled question, and more than two cells must be laid out,
        // before cells 0 to 2 can be looked up.
        AppHost.waitFor("the levels") { list.adapter?.itemCount == AppHost.bundledQuestions() && list.childCount > 2 }
        assertEquals(4, (list.layoutManager as GridLayoutManager).spanCount)
        fun cell(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        fun shown(i: Int, id: Int) = cell(i).findViewById<View>(id).visibility == View.VISIBLE
        assertTrue(shown(0, R.id.iv_star_one) && shown(0, R.id.iv_star_two) && shown(0, R.id.iv_star_three))
        // A reached but unplayed level shows the incomplete star and no lock.
        assertTrue(shown(1, R.id.iv_star_one_incomplete) && !shown(1, R.id.iv_star_one) && !shown(1, R.id.iv_level_locked))
        assertTrue(shown(2, R.id.iv_level_locked))

        // Tapping a locked level keeps the level list open, under its "level" tag.
        cell(2).tap()
        assertNotNull(activity.supportFragmentManager.findFragmentByTag("level"))

        // Tapping a reached level replaces the list with play on that level, here level 2's
        // question.
        cell(1).tap()
        assertTrue(activity.supportFragmentManager.fragments.last() is PlayFragment)
        assertEquals(AppHost.question(2).qn, find<TextView>(R.id.tvQuestion).text.toString())
    }

    /**
     * Picking level 1 from the list while level 2 is on screen makes level 1 the current level.
     * This shows in its image, its first option and the levels button.
     */
    @Test
    fun aLevelPickedWhilePlayingIsPlayedThere() {
        play()
        answer(right = true)
        levelComplete().findViewById<Button>(R.id.tv_continue).tap()
        assertEquals(AppHost.question(2).qn, find<TextView>(R.id.tvQuestion).text.toString())

        find<Button>(R.id.bn_levels).tap()
        val list = find<RecyclerView>(R.id.rv_levels)
        AppHost.waitFor("the levels") { list.childCount > 2 }
        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()

        assertTrue(activity.supportFragmentManager.fragments.last() is PlayFragment)
        assertEquals(View.VISIBLE, find<ImageView>(R.id.ivQuestion).visibility)
        assertEquals(AppHost.question(1).op1, find<Button>(R.id.bnOptionA).text)
        assertEquals("Level 1", find<Button>(R.id.bn_levels).text)
    }

    /**
     * onLevelSelect is called directly rather than through the list. The safe call covers the
     * moment before the play view exists.
     */
    @Test
    fun aLevelHandedToTheActivityIsTheOnePlayed() {
        activity.onLevelSelect(AppHost.question(2))

        AppHost.waitFor("the chosen level") { find<TextView>(R.id.tvQuestion)?.text.toString() == AppHost.question(2).qn }
        assertTrue(activity.supportFragmentManager.fragments.last() is PlayFragment)
    }

    /**
     * Once the level list has closed, it must stop observing allQuestions; the list's view going
     * null marks the close.
     */
    @Test
    fun aClosedLevelListNoLongerFollowsTheLevels() {
        find<Button>(R.id.bn_levels).tap()
        val list = activity.supportFragmentManager.findFragmentByTag("level")!!
        AppHost.waitFor("the levels") { find<RecyclerView>(R.id.rv_levels).adapter != null }
        activity.pressBack()

        AppHost.waitFor("the list to close") { list.view == null }
        assertFalse(activity.questionViewModel.allQuestions!!.hasObservers())
    }
}
