/*
 * Shows an untitled dialog over a transparent window with two buttons, each of which plays the
 * app's click sound and closes the dialog before moving on. The cancel button opens a chooser for
 * sending a feedback email with a preset recipient and a subject taken from string resources. The
 * confirmation button swaps a rating fragment into the game container with slide animations.
 * newInstance takes no arguments, so nothing is passed into the dialog.
 */
package com.miterix.spellingbee.ui

import android.content.Intent
import android.graphics.Color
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

class LikeDialogFragment : DialogFragment(){

    private val cStyle = DialogFragment.STYLE_NO_TITLE
    private val cTheme = R.style.ClearDialog

    companion object{
        fun newInstance(): LikeDialogFragment {
            return LikeDialogFragment()
        }
    }

    private var content: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog that has not been created yet, so it must run here in
        // onCreate for the no-title style and ClearDialog theme to apply.
        setStyle(cStyle, cTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        var view = inflater.inflate(R.layout.fragment_like, container, false)

        view.findViewById<Button>(R.id.bn_cancel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                PuzzleApplication.mAppContext.playSound()

                // popBackStack only queues the pop, so it and the dismiss take effect after this
                // handler returns.
                activity?.supportFragmentManager?.popBackStack()
                dismiss()
                // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps; the
                // recipient goes in EXTRA_EMAIL as an array.
                val emailIntent = Intent(Intent.ACTION_SENDTO)
                emailIntent.data = Uri.parse("mailto:")
                emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.email_subject))
                startActivity(Intent.createChooser(emailIntent, "Send feedback"))
            }
        })

        view.findViewById<Button>(R.id.bn_confirmation).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                PuzzleApplication.mAppContext.playSound()

                activity?.supportFragmentManager?.popBackStack()
                dismiss()

                // Reuses a fragment tagged "rate" if the manager still holds one, otherwise builds
                // a new RatingDialogFragment; if the activity is gone, the safe calls skip every
                // transaction step.
                var fragment = activity?.supportFragmentManager?.findFragmentByTag("rate") ?: RatingDialogFragment.newInstance()
                var tx = activity?.supportFragmentManager?.beginTransaction()
                tx?.addToBackStack("transaction")
                // The first pair animates this change, and because the transaction is on the back
                // stack, the second pair plays when the user goes back.
                tx?.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right )
                tx?.replace(R.id.game_container, fragment, "rate")
                tx?.commit()
            }
        })

        // Clearing the window background leaves only the inflated layout visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return view
    }
}
