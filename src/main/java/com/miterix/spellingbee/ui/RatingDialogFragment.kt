/*
 * Shows a title-less dialog with a transparent window background that asks the user to rate the
 * app. Both buttons play the app's click sound, pop the host activity's fragment back stack and
 * dismiss the dialog. The confirm button first opens the app's store listing through the Play
 * Store's URL handler activity. If that activity cannot be started, it opens a browser page
 * instead.
 */
package com.miterix.spellingbee.ui

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.miterix.spellingbee.PuzzleApplication
import com.miterix.spellingbee.R

class RatingDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): RatingDialogFragment {
            return RatingDialogFragment()
        }
    }

    private var content: String? = null
    private val cStyle = STYLE_NO_TITLE
    private val cTheme = R.style.ClearDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the no-title style and
        // ClearDialog theme to take effect.
        setStyle(cStyle, cTheme)
        content = arguments?.getString("content")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_rating, container, false)

        view.findViewById<Button>(R.id.bn_cancel).setOnClickListener {
            PuzzleApplication.mAppContext.playSound()
            // Popping the activity's back stack before dismissing removes the top entry of the
            // host's fragment manager as well as closing this dialog.
            activity?.supportFragmentManager?.popBackStack()
            dismiss()
        }

        view.findViewById<Button>(R.id.bn_confirmation).setOnClickListener {
            PuzzleApplication.mAppContext.playSound()

            val pushIntent =  context!!.packageManager.getLaunchIntentForPackage("com.android.vending")!!
            // Pointing the launch intent at the store's URL handler activity makes the market URI
            // set below be handled as a details link for this app's package.
            pushIntent.component = ComponentName("com.android.vending", "com.google.android.finsky.activities.LaunchUrlHandlerActivity")
            pushIntent.data = Uri.parse("market://details?id=" + context!!.packageName)
            try {
                context!!.startActivity(pushIntent)
            } catch (e: ActivityNotFoundException) {
                // Fall back to the store page in a browser
                context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + context!!.packageName)))
            }
            activity?.supportFragmentManager?.popBackStack()
            dismiss()
        }

        // A transparent window background lets only the inflated layout's own drawing show around
        // the dialog content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return view
    }

}
