/*
 * Shows a hint text in a borderless dialog. newInstance packs the text into the fragment
 * arguments, onCreate reads it back, and onCreateView binds it to the layout with a continue
 * button that closes the dialog.
 */
package com.miterix.spellingbee.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.miterix.spellingbee.PuzzleApplication
import com.miterix.spellingbee.R
import com.miterix.spellingbee.databinding.FragmentHintBinding

class HintDialogFragment : DialogFragment() {

    private var content: String? = null
    private val cStyle = DialogFragment.STYLE_NO_TITLE
    private val cTheme = R.style.ClearDialog

    companion object {

        /**
         * The text goes through arguments, not a constructor, so it survives the framework
         * recreating the fragment, since arguments are restored on recreation.
         */
        fun newInstance(content: String): HintDialogFragment {
            return HintDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("content", content)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(cStyle, cTheme)

        arguments?.let {
            // Stays null if no arguments or no "content" key were supplied; the binding then gets
            // null.
            content = it.getString("content")

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        var binding: FragmentHintBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_hint,
                container,
                false
            )

        val view = binding.root

        // Data binding pushes the text into the layout's hint variable; onCreate, which runs
        // before onCreateView, has already filled content.
        binding.hint = content

        var bnContinue: Button = view.findViewById<Button>(R.id.bn_continue)


        bnContinue.setOnClickListener {
            PuzzleApplication.mAppContext.playSound()
            dismiss()
        }

        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return view

    }


}
