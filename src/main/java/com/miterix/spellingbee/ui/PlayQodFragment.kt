/*
 * Shows one question of the day, which newInstance stores as a Parcelable argument and onCreate
 * reads back, through a data-bound layout. onCreateView binds the question, collects its four
 * option strings, and looks up views and the QuestionViewModel shared through the hosting
 * DashboardActivity. Clicks reach onClick, which plays the click sound and passes the tapped
 * button's text with the question to GameController.isValidAnswer; GameController decides what
 * counts as correct.
 */
package com.miterix.spellingbee.ui

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.miterix.spellingbee.PuzzleApplication
import com.miterix.spellingbee.R
import com.miterix.spellingbee.controller.GameController
import com.miterix.spellingbee.databinding.FragmentGameQodBinding
import com.miterix.spellingbee.model.Question
import com.miterix.spellingbee.viewmodel.QuestionViewModel
import com.miterix.spellingbee.widget.PinView

class PlayQodFragment : Fragment(), View.OnClickListener {

    private var mQuestion: Question? = null
    private lateinit var mView: View
    private lateinit var optionTexts: MutableList<String>
    private lateinit var pinView: PinView
    private lateinit var binding: FragmentGameQodBinding
    private lateinit var questionViewModel: QuestionViewModel
    private lateinit var optionLayout: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Stays null when no arguments were set or the key is absent; the binding and the
            // click path then receive null.
            mQuestion = it.getParcelable(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game_qod, container, false)
        mView = binding.root
        // Using the view's lifecycle owner ties the layout's LiveData observation to the view
        // rather than to the longer-lived fragment.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.question = mQuestion

        // Kotlin's toString on a null receiver yields the text "null", so a missing question gives
        // four "null" strings instead of an exception.
        optionTexts = mutableListOf( mQuestion?.op1.toString(), mQuestion?.op2.toString(), mQuestion?.op3.toString(),
            mQuestion?.op4.toString() )

        // The cast throws if the host is anything other than DashboardActivity; the view model is
        // shared through that activity.
        questionViewModel = (activity as DashboardActivity).questionViewModel
        optionLayout = mView.findViewById(R.id.ly_option)
        pinView = mView.findViewById(R.id.pinView)

        // Lets a long question scroll inside its TextView.
        mView.findViewById<TextView>(R.id.tvQuestion).movementMethod = ScrollingMovementMethod()

        return mView
    }

    override fun onClick(bn: View?) {
        PuzzleApplication.mAppContext.playSound()

        // Only Buttons may send clicks here, since any other view fails the cast; the button's
        // label text is the submitted answer.
        var ans = (bn as Button).text.toString()
        GameController.isValidAnswer(ans, mQuestion)
    }

    companion object {
        const val ARG_PARAM1 = "param1"

        /**
         * Use this instead of the constructor so the question is kept in the arguments Bundle when
         * the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(param1: Question) =
            PlayQodFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, param1)
                }
            }
    }
}
