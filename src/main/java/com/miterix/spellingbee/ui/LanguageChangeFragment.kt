/*
 * Asks the user to confirm a language change: exit finishes the whole activity, while confirm
 * resets game progress and opens the dashboard.
 */
package com.miterix.spellingbee.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.miterix.spellingbee.PuzzleApplication
import com.miterix.spellingbee.R
import com.miterix.spellingbee.controller.GameController
import com.miterix.spellingbee.util.PreferenceHelper
import kotlin.jvm.JvmStatic

class LanguageChangeFragment : Fragment() {

    val TAG = "LanguageChangeFragment"

    companion object {
        @JvmStatic
        fun newInstance(): LanguageChangeFragment {
            return LanguageChangeFragment()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_languagechange, container, false)

        val bnExit: Button = view.findViewById<Button>(R.id.bn_exit)
        bnExit.setOnClickListener {
            PuzzleApplication.mAppContext.playSound()
            // activity!! throws if the fragment is detached when the click arrives.
            activity!!.finish()
        }

        val bnContinue: Button = view.findViewById<Button>(R.id.bn_confirmation)
        bnContinue.setOnClickListener {

            PuzzleApplication.mAppContext.playSound()
            // Confirming reinitializes GameController and sets maxId and questionSize in
            // preferences to 0 before the dashboard is opened.
            GameController.init()
            PreferenceHelper.maxId = 0
            PreferenceHelper.questionSize = 0


            activity!!.let {
                val ft = it.supportFragmentManager.beginTransaction()
                // This transaction cannot be added to the back stack, so Back does not undo it.
                ft.disallowAddToBackStack()
                // add, not replace: this fragment stays in game_container beneath the new
                // DashboardFragment.
                ft.add(R.id.game_container, DashboardFragment.newInstance())
                ft.commit()
            }
        }

        return view

    }
}
