/*
 * Tests app start under Robolectric through AppHost. A first start gives 100 coins, level 1 and
 * every bundled question, with question 1 loaded. A version-1 database written before start keeps
 * its level's title and stars after the upgrade, and the remaining bundled questions are added. A
 * dashboard taken through pause, stop, save and destroy leaves no observers on its view model's
 * LiveData, and a new dashboard built from the saved bundle still shows Level 1.
 */
package com.miterix.spellingbee

import android.os.Bundle
import android.widget.Button
import com.miterix.spellingbee.controller.GameController
import com.miterix.spellingbee.ui.DashboardActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartTest {
    @Test
    fun startingTheAppGivesCoinsLevelOneAndTheBundledQuestions() {
        // A fresh start imports every bundled question and makes question 1 the current one.
        val activity = AppHost.start()

        assertEquals(100, GameController.remainingCoin())
        assertEquals("100", activity.findViewById<Button>(R.id.bn_coins).text)
        assertEquals("Level 1", activity.findViewById<Button>(R.id.bn_levels).text)
        assertEquals(AppHost.bundledQuestions(), AppHost.questionCount())
        assertEquals(1, activity.mQuestion.id)
    }

    @Test
    fun anInstalledVersionOneDatabaseKeepsItsLevelsWhenUpgraded() {
        // The block receives the application and writes an old-schema database file, which the app
        // then opens and upgrades.
        AppHost.start { app ->
            app.openOrCreateDatabase("question.db", 0, null).use { db ->
                db.execSQL("CREATE TABLE cric_puzzle (id INTEGER NOT NULL PRIMARY KEY, qid INTEGER NOT NULL, " +
                        "qn_title TEXT NOT NULL, op1 TEXT NOT NULL, op2 TEXT NOT NULL, op3 TEXT NOT NULL, " +
                        "op4 TEXT NOT NULL, qn_answer TEXT NOT NULL, qn_hint TEXT NOT NULL, " +
                        "qn_category TEXT NOT NULL, start_count INTEGER NOT NULL)")
                // Its last column, start_count, holds 2, which the upgraded question must keep as
                // its star count.
                db.execSQL("INSERT INTO cric_puzzle VALUES (1, 1, 'Kept question', 'A', 'B', 'C', 'D', 'A', 'Hint', 'Cat', 2)")
                // Version 1 makes the app's database opener run its upgrade on this file.
                db.version = 1
            }
        }

        val kept = AppHost.question(1)
        assertEquals("Kept question", kept.qn)
        assertEquals(2, kept.starCount)
        // imagename is missing from the version-1 table, so after the upgrade it reads "n".
        assertEquals("n", kept.imagename)
        assertEquals(AppHost.bundledQuestions(), AppHost.questionCount())
    }

    @Test
    fun aDashboardClosedAndBuiltAgainFromItsSavedStateLeavesNoObserversBehind() {
        val old = AppHost.start()
        val state = Bundle()
        // Runs the rest of the lifecycle and keeps the saved state for the second dashboard.
        AppHost.controller.pause().stop().saveInstanceState(state).destroy()

        // Destroying the dashboard must remove its observers from gameLevel and the
        // remaining-coins LiveData.
        assertFalse(old.questionViewModel.gameLevel.hasObservers())
        assertFalse(old.questionViewModel.getRemainingCoins().hasObservers())
        val again = Robolectric.buildActivity(DashboardActivity::class.java).setup(state).get()
        assertEquals("Level 1", again.findViewById<Button>(R.id.bn_levels).text)
    }
}
