package com.miterix.spellingbee

import android.widget.Button
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * README's start command: starts the app with Robolectric as the device and prints what the
 * dashboard shows.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class Launcher {
    @Test
    fun start() {
        val activity = AppHost.start()
        println("Dashboard: " + activity.findViewById<Button>(R.id.bn_levels).text +
                ", coins: " + activity.findViewById<Button>(R.id.bn_coins).text +
                ", questions imported: " + AppHost.questionCount())
    }
}
