/*
 * Shows a dialog with no title and a transparent background, offering either a rewarded video ad
 * or a plain continue. A MediaPlayer for a raw sound clip lives from onStart to onStop, and both
 * buttons stop it if it is playing before dismissing. The ad button also asks the hosting
 * DashboardActivity to load the ad, while continue only plays the app's sound and closes.
 */
package com.miterix.spellingbee.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.miterix.spellingbee.PuzzleApplication
import com.miterix.spellingbee.R

class AddCoinDialogFragment : DialogFragment() {
    private val cStyle = STYLE_NO_TITLE
    private val cTheme = R.style.ClearDialog

    /**
     * Assigned in onStart and read by the click handlers, so it must not be touched before onStart
     * runs or after onStop has released it.
     */
    private lateinit var mediaPlayer: MediaPlayer
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(cStyle, cTheme)
    }

    override fun onStart() {
        super.onStart()
        // A new player is created on every onStart and released in onStop.
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.one)
    }

    override fun onStop() {
        super.onStop()
        mediaPlayer.release()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView =
            inflater.inflate(R.layout.fragment_add_coin, container, false)
        // Requests the ad first, then plays the sound; the activity cast throws if the host is not
        // a DashboardActivity.
        rootView.findViewById<Button>(R.id.bn_ad).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                (activity as DashboardActivity).loadRewardedVideoAd()
                PuzzleApplication.mAppContext.playSound()
                if (mediaPlayer.isPlaying) mediaPlayer.stop()
                dismiss()
            }
        })
        rootView.findViewById<Button>(R.id.bn_continue).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                PuzzleApplication.mAppContext.playSound()
                if (mediaPlayer.isPlaying) mediaPlayer.stop()
                dismiss()
            }
        })
        dialog?.window
            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return rootView
    }

    companion object {
        fun newInstance(): AddCoinDialogFragment {
            return AddCoinDialogFragment()
        }
    }
}
