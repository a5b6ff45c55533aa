/*
 * Shows a title-less dialog on a transparent window with cancel, confirm and rate buttons, each of
 * which first plays the application's click sound. Cancel pops the back stack and dismisses,
 * confirm dismisses and finishes the host activity, and rate logs exit feedback and puts the
 * fragment tagged "like" in the game container. The style is set in onCreate so it is in place
 * before the dialog is built.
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
import androidx.fragment.app.Fragment

import com.miterix.spellingbee.PuzzleApplication
import com.miterix.spellingbee.R
import com.miterix.spellingbee.util.AnalyticsUtil

/**
 * Exit Dialog
 *
 * {@link Fragment}
 */
class ExitDialogFragment : DialogFragment() {
    private var content: String? = null
    private val cStyle = DialogFragment.STYLE_NO_TITLE
    private val cTheme = R.style.ClearDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if called before the dialog is created, which is why it is
        // called in onCreate rather than onCreateView.
        setStyle(cStyle, cTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_exit, container, false)
        view.findViewById<Button>(R.id.bn_cancel).setOnClickListener(View.OnClickListener {
            PuzzleApplication.mAppContext.playSound()
            // Pops the top back-stack entry of the activity's fragment manager, then dismisses
            // this dialog.
            activity?.supportFragmentManager?.popBackStack()
            dismiss()
        })
        view.findViewById<Button>(R.id.bn_confirmation).setOnClickListener(View.OnClickListener {
            PuzzleApplication.mAppContext.playSound()
            dismiss()
            activity?.finish()
        })

        view.findViewById<Button>(R.id.bn_rate).setOnClickListener(View.OnClickListener {
            PuzzleApplication.mAppContext.playSound()
            // Casts the host to DashboardActivity, so this button needs that activity as its host.
            AnalyticsUtil.logExitFeedback(activity as DashboardActivity)
            // Reuses a fragment already tagged "like" when one exists; the replace below uses the
            // same tag so later lookups find it.
            var fragment: Fragment? = activity?.supportFragmentManager?.findFragmentByTag("like")
            if (fragment == null) {
                fragment = LikeDialogFragment.newInstance()
            }
            val transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.addToBackStack("feedback")
            transaction?.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            transaction?.replace(R.id.game_container, fragment, "like")
            transaction?.commit()
        })

        // The transparent background leaves only the layout's own drawing visible; when the
        // fragment has no dialog, nothing is changed.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return view
    }

    companion object {
        /**
         * Use this factory method to get instance of exit dialog fragment
         *
         * @return A new instance of fragment ExitDialogFragment.
         */
        fun newInstance() = ExitDialogFragment()
    }
}
