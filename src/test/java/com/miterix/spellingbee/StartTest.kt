package com.miterix.spellingbee

import android.widget.Button
import com.miterix.spellingbee.controller.GameController
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    @Test
    fun startingTheAppGivesCoinsLevelOneAndTheBundledQuestions() {
        val activity = AppHost.start()

        assertEquals(100, GameController.remainingCoin())
        assertEquals("100", activity.findViewById<Button>(R.id.bn_coins).text)
        assertEquals("Level 1", activity.findViewById<Button>(R.id.bn_levels).text)
        assertEquals(AppHost.bundledQuestions(), AppHost.questionCount())
        assertEquals(1, activity.mQuestion.id)
    }
}
