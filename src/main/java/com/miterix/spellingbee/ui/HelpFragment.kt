/*
 * Shows a paged help screen where taps anywhere on the parent layout step through hint texts, one
 * text view visible at a time, while the avatar image alternates. The page is tracked by the
 * counter field, which only ever increases. On the fifth tap the fragment pops the back stack to
 * leave. Pages are chosen purely by the counter value, so adding a page means adding a when branch
 * and moving the exit number.
 */
package com.miterix.spellingbee.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.miterix.spellingbee.R
import com.miterix.spellingbee.databinding.FragmentHelpBinding

class HelpFragment : Fragment() {

    /**
     * Number of taps so far: 0 is the starting page set in onCreateView, 1 to 4 pick a page, 5
     * exits and higher values match no branch.
     */
    private var counter: Int = 0

    private lateinit var levelHint: TextView
    private lateinit var coinsHint: TextView
    private lateinit var questionHint: TextView
    private lateinit var hintHint: TextView
    private lateinit var avatar: ImageView

    companion object {

        fun newInstance(): HelpFragment {
            return HelpFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding: FragmentHelpBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_help,
                container,
                false
            )

        val view = binding.root
        levelHint = view.findViewById(R.id.tv_hint_level)
        coinsHint = view.findViewById(R.id.tv_hint_coins)
        questionHint = view.findViewById(R.id.tv_hint_question)
        hintHint = view.findViewById(R.id.tv_hint_hint)

        avatar = view.findViewById(R.id.iv_avatar)


        // Starting state for counter 0: only the level hint is shown.
        levelHint.visibility = View.VISIBLE
        coinsHint.visibility = View.GONE
        questionHint.visibility = View.GONE
        hintHint.visibility = View.GONE

        // each tap advances to the next help page; the fifth tap closes the help screen
        val parent: LinearLayout = view.findViewById<LinearLayout>(R.id.ly_parent)
        parent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Incremented before the when, so the first tap (counter 0 to 1) already shows the
                // second page.
                counter++
                when (counter) {
                    1 -> {
                        avatar.setImageResource(R.drawable.ic_boy2)

                        levelHint.visibility = View.GONE
                        coinsHint.visibility = View.VISIBLE
                        questionHint.visibility = View.GONE
                        hintHint.visibility = View.GONE
                    }

                    // Page 2 keeps the coins text from page 1 and only swaps the avatar to
                    // ic_boy1, so the coins hint stays on screen for two taps.
                    2 -> {
                        avatar.setImageResource(R.drawable.ic_boy1)

                        levelHint.visibility = View.GONE
                        coinsHint.visibility = View.VISIBLE
                        questionHint.visibility = View.GONE
                        hintHint.visibility = View.GONE
                    }
                    // Taps 3 and 4 show the question hint and then the hint hint, with the avatar
                    // going ic_boy2 then ic_boy1.
                    3 -> {
                        avatar.setImageResource(R.drawable.ic_boy2)

                        levelHint.visibility = View.GONE
                        coinsHint.visibility = View.GONE
                        questionHint.visibility = View.VISIBLE
                        hintHint.visibility = View.GONE
                    }
                    4 -> {
                        avatar.setImageResource(R.drawable.ic_boy1)

                        levelHint.visibility = View.GONE
                        coinsHint.visibility = View.GONE
                        questionHint.visibility = View.GONE
                        hintHint.visibility = View.VISIBLE
                    }

                    5 -> {
                        // Pops the most recent back-stack entry. When help was opened from the
                        // settings dialog, that entry is the "hint" transaction, so game_container
                        // returns to its prior fragment with the reverse animations. Does nothing
                        // if the fragment is detached.
                        activity?.supportFragmentManager?.popBackStack()
                    }
                }
            }


        })
        return view
    }


}
