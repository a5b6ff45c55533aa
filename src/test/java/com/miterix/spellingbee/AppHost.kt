package com.miterix.spellingbee

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.miterix.spellingbee.db.AppDatabase
import com.miterix.spellingbee.model.Question
import com.miterix.spellingbee.ui.DashboardActivity
import com.miterix.spellingbee.util.Constants
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

/**
 * The host's part of starting the app, which a device does by itself: Robolectric stands in for
 * the device. Classes that use it run with a lazily created application, so that the sounds are
 * known before PuzzleApplication creates its players.
 */
object AppHost {

    /** The started activity's controller, with which the device recreates it. */
    lateinit var controller: ActivityController<out Activity>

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
     * the dashboard shows and the bundled questions are imported. Each start is a new process
     * on a device: the database singleton of an earlier start in this JVM is dropped. Unless
     * shuffled, the levels keep the order of qset.json. [installed] lays down what an earlier
     * version of the app left on the device, before the app opens it.
     */
    fun start(shuffle: Boolean = true, installed: (Context) -> Unit = {}): DashboardActivity {
        AppDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Constants.RANDOM_QUESTION = shuffle
        // A frame every 16 ms of the looper's clock, as on a device; by default Robolectric runs
        // each requested frame at once, and the app's endless animations never let it rest.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        registerSounds()
        val app = RuntimeEnvironment.getApplication()
        installed(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        controller = Robolectric.buildActivity(activityClass, launch).setup()
        val activity = controller.get() as DashboardActivity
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

    /** The stored level with this id, as the app reads it. */
    fun question(id: Int): Question =
        PuzzleApplication.mInstanceDB.openHelper.readableDatabase
            .query("SELECT * FROM cric_puzzle WHERE id = ?", arrayOf<Any>(id)).use { c ->
                check(c.moveToFirst())
                fun text(column: String) = c.getString(c.getColumnIndexOrThrow(column))
                Question(id, c.getInt(c.getColumnIndexOrThrow("qid")), text("qn_title"), text("op1"),
                    text("op2"), text("op3"), text("op4"), text("qn_answer"), text("qn_hint"),
                    text("qn_category"), c.getInt(c.getColumnIndexOrThrow("start_count")), text("qn_image"))
            }

    fun questionCount(): Int =
        PuzzleApplication.mInstanceDB.openHelper.readableDatabase
            .query("SELECT COUNT(*) FROM cric_puzzle").use { it.moveToFirst(); it.getInt(0) }

    /** Runs the main looper a frame at a time for a second, as view animations such as the shake need to end. */
    fun animationsEnd() {
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
    }

    /** Runs the main looper a frame at a time, while the app's background threads work, until the condition holds. */
    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(5)
        }
        throw AssertionError("timed out waiting for $what")
    }
}

/** The back key, pressed and released as on a device. */
fun Activity.pressBack() {
    dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
    dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** Taps the view as a player would and lets the app react for a few frames. */
fun View.tap() {
    check(performClick())
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}
