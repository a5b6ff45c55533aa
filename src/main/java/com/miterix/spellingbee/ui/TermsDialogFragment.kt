/*
 * Shows a title-less dialog with a transparent window background and a single continue button.
 * Pressing the button plays the app's click sound, pops the host activity's fragment back stack
 * and dismisses the dialog. The button stores nothing.
 */
package com.miterix.spellingbee.ui

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.miterix.spellingbee.PuzzleApplication
import com.miterix.spellingbee.R

class TermsDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): TermsDialogFragment {
            return TermsDialogFragment()
        }
    }

    private var content: String? = null
    private val cStyle = STYLE_NO_TITLE
    private val cTheme = R.style.ClearDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style and theme are set in onCreate, before the dialog window exists, so that they
        // apply.
        setStyle(cStyle, cTheme)
        content = arguments?.getString("content")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_terms, container, false)

        view.findViewById<Button>(R.id.bn_continue).setOnClickListener {
            PuzzleApplication.mAppContext.playSound()
            activity?.supportFragmentManager?.popBackStack()
            dismiss()
        }

        // Clearing the window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return view
    }
}
