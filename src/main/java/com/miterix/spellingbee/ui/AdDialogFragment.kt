/*
 * Shows a dialog with no title and a transparent background, with a single button that offers a
 * rewarded video ad. Pressing it plays the app's sound, asks the hosting DashboardActivity to load
 * the ad and closes the dialog. The style is set in onCreate, before the view is built.
 */
package com.miterix.spellingbee.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.miterix.spellingbee.PuzzleApplication
import com.miterix.spellingbee.R

class AdDialogFragment : DialogFragment() {
    private val cStyle = STYLE_NO_TITLE
    private val cTheme = R.style.ClearDialog
    private var content: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(cStyle, cTheme)
        content = arguments?.getString(("content"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView =
            inflater.inflate(R.layout.fragment_ads, container, false)
        rootView.findViewById<Button>(R.id.bn_ad).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The cast requires the dialog to be shown from a DashboardActivity; any other
                // host throws ClassCastException.
                PuzzleApplication.mAppContext.playSound()
                (activity as DashboardActivity).loadRewardedVideoAd()
                dismiss()
            }
        })
        // Clears the window's default background so only the inflated layout shows; nothing
        // happens when dialog is null.
        dialog?.window
            ?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return rootView
    }

    companion object {
        fun newInstance(): AdDialogFragment {
            return AdDialogFragment()
        }
    }
}
