/*
 * Asks the user to confirm wiping game progress in a title-less dialog with a transparent window
 * background. Cancel only plays the click sound and closes the dialog. Confirm resets the level
 * state through the hosting DashboardActivity's question view model and the stored highest level.
 * It then clears per-question hint flags in PreferenceHelper and closes the dialog the same way as
 * cancel.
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
import com.miterix.spellingbee.util.PreferenceHelper

class ResetDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): ResetDialogFragment {
            return ResetDialogFragment()
        }
    }

    private var content: String? = null
    private val cStyle = STYLE_NO_TITLE
    private val cTheme = R.style.ClearDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(cStyle, cTheme)
        content = arguments?.getString("content")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_reset, container, false)

        view.findViewById<Button>(R.id.bn_cancel).setOnClickListener {
            PuzzleApplication.mAppContext.playSound()
            activity?.supportFragmentManager?.popBackStack()
            dismiss()
        }

        view.findViewById<Button>(R.id.bn_confirmation).setOnClickListener {
            PuzzleApplication.mAppContext.playSound()

            // Read before anything is reset: the higher of the current and the highest level
            // reached. The hint loop below runs over 1..id + 1 inclusive, so 3 clears hints 1 to 4.
            val id = maxOf(PreferenceHelper.currentId, PreferenceHelper.maxId)
            // The view model reset and the maxId reset happen only when the host is a
            // DashboardActivity; under any other host, only the hint flags below are cleared.
            if (activity is DashboardActivity) {
                (activity as DashboardActivity).questionViewModel.setGameLevel(1)
                (activity as DashboardActivity).questionViewModel.resetLevels()
                // maxId is lowered to 1 after the view model reset, matching the game level set to
                // 1 just above.
                PreferenceHelper.maxId = 1
            }

            // Clear the hint flags of every question played so far
            for (i in 1..id + 1) {
                PreferenceHelper.setHintQuestion(i, false)
            }

            // Closing pops the activity's fragment back stack and then dismisses, the same as the
            // cancel button.
            activity?.supportFragmentManager?.popBackStack()
            dismiss()
        }

        dialog?.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        return view
    }

}
