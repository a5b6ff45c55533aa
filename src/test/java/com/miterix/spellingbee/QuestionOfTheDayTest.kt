/*
 * Tests the question of the day, which replaces the four options with a PinView and a submit
 * button. Each test starts the dashboard unshuffled and taps bn_qod to show the current level's
 * question in that mode. submit types into the PinView and taps submit. A right answer opens the
 * level-complete dialog under the "hint" tag with the reward texts, and continuing returns to
 * normal play on the next level. The checks cover the PinView's cell count and keyboard,
 * case-insensitive matching, the coin reward, and the once-a-day state dialog.
 */
package com.miterix.spellingbee

import android.text.InputType
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.miterix.spellingbee.controller.GameController
import com.miterix.spellingbee.ui.DashboardActivity
import com.miterix.spellingbee.ui.LevelCompleteDialogFragment
import com.miterix.spellingbee.ui.PlayFragment
import com.miterix.spellingbee.ui.QoDDialogFragment
import com.miterix.spellingbee.widget.PinView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class QuestionOfTheDayTest {
    private lateinit var activity: DashboardActivity

    @Before
    fun setUp() {
        // Unshuffled start keeps option A equal to op1, which the reward test waits on.
        activity = AppHost.start(shuffle = false)
    }

    private fun <T : View> find(id: Int): T = activity.findViewById(id)

    private fun shown(id: Int) = find<View>(id).visibility == View.VISIBLE

    /**
     * The whole answer is set at once, then submitted with the submit button.
     */
    private fun submit(answer: String) {
        find<PinView>(R.id.pinView).setText(answer)
        find<Button>(R.id.bnQoD).tap()
    }

    /**
     * Null means no level-complete dialog was opened, which the wrong-answer test relies on.
     */
    private fun levelComplete() = activity.supportFragmentManager.findFragmentByTag("hint") as LevelCompleteDialogFragment?

    @Test
    fun theButtonOpensTheCurrentQuestionAsQuestionOfTheDay() {
        // At level 1 the question of the day is level 1's question. Options, hint, share and
        // fifty-fifty are all hidden.
        find<Button>(R.id.bn_qod).tap()

        assertTrue(activity.supportFragmentManager.fragments.last() is PlayFragment)
        for (id in listOf(R.id.bnOptionA, R.id.bnOptionB, R.id.bnOptionC, R.id.bnOptionD, R.id.bnHint, R.id.bnShare, R.id.bnFifty)) {
            assertTrue(!shown(id))
        }
        assertTrue(shown(R.id.pinView) && shown(R.id.bnQoD))
        // The PinView has one cell per letter of the answer, six here, and a non-numeric keyboard.
        assertEquals("Stumps".length, find<PinView>(R.id.pinView).itemCount)
        assertTrue(find<PinView>(R.id.pinView).inputType != InputType.TYPE_CLASS_NUMBER)
    }

    @Test
    fun anAllDigitAnswerTakesTheNumberKeyboard() {
        // The level is stored before a second start, so the new dashboard opens on level 2.
        GameController.setGameLevel(2) // the player has reached level 2 and starts the app again
        activity = AppHost.start(shuffle = false)
        find<Button>(R.id.bn_qod).tap()

        assertEquals("11", AppHost.question(2).ans)
        assertEquals(2, find<PinView>(R.id.pinView).itemCount)
        // Level 2's answer is all digits, so the PinView takes the number keyboard, with one cell
        // per digit.
        assertEquals(InputType.TYPE_CLASS_NUMBER, find<PinView>(R.id.pinView).inputType)
    }

    @Test
    fun theRightAnswerInAnyCaseEarnsCoinsAndGoesOnToNormalPlay() {
        find<Button>(R.id.bn_qod).tap()
        // Mixed case is accepted, so the comparison with "Stumps" ignores case.
        submit("sTUMPS")

        val dialog = levelComplete()!!.requireView()
        assertEquals(activity.getString(R.string.congratualtions), dialog.findViewById<TextView>(R.id.tv_level).text)
        assertEquals(activity.getString(R.string.qod_reward), dialog.findViewById<TextView>(R.id.tv_level_complete).text)
        AppHost.waitFor("the next question") { find<Button>(R.id.bnOptionA).text == AppHost.question(2).op1 }
        dialog.findViewById<Button>(R.id.tv_continue).tap()

        // Worked: the 100 starting coins become 200 after the question of the day is answered and
        // continue is tapped.
        assertEquals(200, GameController.remainingCoin())
        assertEquals("Level 2", find<Button>(R.id.bn_levels).text)
        assertTrue(shown(R.id.bnOptionA) && !shown(R.id.pinView) && !shown(R.id.bnQoD))
        assertEquals(AppHost.question(2).qn, find<TextView>(R.id.tvQuestion).text.toString())
    }

    /**
     * Neither a wrong answer nor an empty one opens a dialog or changes the 100 coins, and the
     * entry view stays up.
     */
    @Test
    fun aWrongOrEmptyAnswerChangesNothing() {
        find<Button>(R.id.bn_qod).tap()
        submit("Bat")
        submit("")

        assertNull(levelComplete())
        assertTrue(shown(R.id.pinView) && shown(R.id.bnQoD) && !shown(R.id.bnOptionA))
        assertEquals(100, GameController.remainingCoin())
    }

    /**
     * Even a wrong attempt uses up the day's question. The second tap opens the qod_state dialog
     * and no PlayFragment, and its continue button closes it.
     */
    @Test
    fun aSecondQuestionOfTheDayTheSameDayShowsTheStateDialog() {
        find<Button>(R.id.bn_qod).tap()
        submit("Bat")
        activity.pressBack()
        find<Button>(R.id.bn_qod).tap()

        val dialog = activity.supportFragmentManager.findFragmentByTag("qod_state") as QoDDialogFragment
        assertTrue(activity.supportFragmentManager.fragments.none { it is PlayFragment })
        dialog.requireView().findViewById<Button>(R.id.bn_continue).tap()
        assertNull(activity.supportFragmentManager.findFragmentByTag("qod_state"))
    }
}
