/*
 * Lists all questions as a four-column grid of levels and returns the tapped one to a target
 * fragment. onCreateView takes the view model from DashboardActivity and observes its questions,
 * and each emission builds a fresh adapter with this fragment as the click listener. onClick reads
 * the Question from the clicked view's tag, sends it back through onActivityResult, then pops the
 * back stack and removes this fragment.
 */
package com.miterix.spellingbee.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.miterix.spellingbee.R
import com.miterix.spellingbee.model.Question
import com.miterix.spellingbee.ui.adapter.GameLevelAdapter
import com.miterix.spellingbee.ui.adapter.GridItemDecoration
import com.miterix.spellingbee.viewmodel.QuestionViewModel

class LevelListFragment : Fragment(), View.OnClickListener {

    private lateinit var questionViewModel : QuestionViewModel
    private lateinit var mView :  View
    private lateinit var mRecyclerView : RecyclerView

    private lateinit var levelAdapter: GameLevelAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_level_list, container, false)
        questionViewModel = (activity as DashboardActivity).questionViewModel

        mRecyclerView = mView.findViewById(R.id.rv_levels)

        activity?.let {
            // Runs on every list change and stops with the view's lifecycle; nothing is observed
            // when allQuestions is null.
            questionViewModel.allQuestions?.observe(viewLifecycleOwner, Observer { questions ->
                levelAdapter = GameLevelAdapter(questions.toMutableList(), this)
                mRecyclerView.adapter = levelAdapter
                // Adding the decoration only once stops each new emission from stacking another
                // one on top.
                if (mRecyclerView.itemDecorationCount == 0) mRecyclerView.addItemDecoration(GridItemDecoration(2, 4))
                mRecyclerView.layoutManager = GridLayoutManager(context, 4 )
            })
        }

        return mView
    }

    companion object {
        @JvmStatic
        fun newInstance() =
            LevelListFragment()
    }

    override fun onClick(bn: View?) {
        // Expects the clicked view's tag to hold a Question; a null or other tag makes the cast
        // throw.
        val qn = bn?.tag as Question
        activity?.supportFragmentManager?.popBackStack()
        val intent = Intent(context, LevelListFragment::class.java)
        intent.putExtra("question", qn)
        // Nothing is sent when no target fragment is set.
        targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commit()
    }
}
