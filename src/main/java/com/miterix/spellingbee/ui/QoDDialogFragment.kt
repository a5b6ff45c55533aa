/*
 * Shows an untitled question-of-the-day status dialog over a transparent window with a single
 * continue button. Pressing it plays the app's click sound and dismisses the dialog; no arguments
 * or results pass in or out.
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

class QoDDialogFragment : DialogFragment(){

    private val cStyle = DialogFragment.STYLE_NO_TITLE
    private val cTheme = R.style.ClearDialog

    companion object{
        fun newInstance(): QoDDialogFragment {
            return QoDDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate because setStyle only affects dialogs that have not been created yet.
        setStyle(cStyle, cTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.fragment_qod_state, container, false)

        view.findViewById<Button>(R.id.bn_continue).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                PuzzleApplication.mAppContext.playSound()
                dismiss()
            }
        })

        // Makes the window transparent so only the inflated layout shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return view
    }
}
