/*
 * Sets up process-wide state at app start: the database singleton, the starting coins, the stored
 * level and a click sound. Other code reads these through companion fields once onCreate has run.
 */
package com.miterix.spellingbee

import android.app.Application
import android.media.MediaPlayer

import com.miterix.spellingbee.controller.GameController
import com.miterix.spellingbee.db.AppDatabase
import com.miterix.spellingbee.util.PreferenceHelper

class PuzzleApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        mAppContext = this
        mInstanceDB = AppDatabase(this)
        GameController.init()
        // Re-applying the stored level also raises the stored max level if it is lower.
        GameController.setGameLevel(PreferenceHelper.currentId)

        mMediaPlayer = MediaPlayer.create(this, R.raw.button_click)
    }

    companion object {
        lateinit var mInstanceDB : AppDatabase
        lateinit var mAppContext: PuzzleApplication
        lateinit var mMediaPlayer: MediaPlayer
    }

    fun playSound() {
        if (!mMediaPlayer.isPlaying && PreferenceHelper.sound)
            mMediaPlayer.start()
    }
}
