package com.miterix.spellingbee

import android.app.Activity
import android.os.Looper
import com.miterix.spellingbee.ui.DashboardActivity
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * The host's part of starting the app, which a device does by itself: Robolectric stands in for
 * the device. Classes that use it run with a lazily created application, so that the sounds are
 * known before PuzzleApplication creates its players.
 */
object AppHost {

    /** A device plays the raw sounds; Robolectric's MediaPlayer has to be told of them. */
    fun registerSounds() {
        for (id in intArrayOf(R.raw.button_click, R.raw.one, R.raw.two, R.raw.three)) {
            ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://${BuildConfig.APPLICATION_ID}/$id"),
                ShadowMediaPlayer.MediaInfo(200, 0)
            )
        }
    }

    /**
     * Creates the manifest's application and launcher activity, then runs the main looper until
     * the dashboard shows and the bundled questions are imported.
     */
    fun start(): DashboardActivity {
        registerSounds()
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get() as DashboardActivity
        val questions = bundledQuestions()
        waitFor("the question import") {
            questionCount() == questions && runCatching { activity.mQuestion }.isSuccess
        }
        return activity
    }

    fun bundledQuestions(): Int {
        val json = RuntimeEnvironment.getApplication().resources.openRawResource(R.raw.qset)
            .bufferedReader().use { it.readText() }
        return JSONObject(json).getJSONArray("data").length()
    }

    fun questionCount(): Int =
        PuzzleApplication.mInstanceDB.openHelper.readableDatabase
            .query("SELECT COUNT(*) FROM cric_puzzle").use { it.moveToFirst(); it.getInt(0) }

    /** Runs the main looper, while the app's background threads work, until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(5)
        }
    }
}
