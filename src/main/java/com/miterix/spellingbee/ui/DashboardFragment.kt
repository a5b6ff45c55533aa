/*
 * Imports the bundled question set into storage and hands the current question to the host
 * activity. onCreate takes the activity's QuestionViewModel and starts a background task that
 * reads the raw JSON, stops if its version equals the stored asset version, and otherwise inserts
 * only the entries beyond the stored question count, optionally shuffled. When the task finishes,
 * it observes the question at the stored current id and sets each non-null one on the host
 * DashboardActivity. A successful result from PlayFragment sets the game level and swaps in a
 * PlayFragment, which Back undoes.
 */
package com.miterix.spellingbee.ui

import android.app.Activity
import android.os.AsyncTask
import android.os.Bundle
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ProgressBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.miterix.spellingbee.PuzzleApplication
import com.miterix.spellingbee.R
import com.miterix.spellingbee.model.Question
import com.miterix.spellingbee.util.Constants
import com.miterix.spellingbee.util.FileUtil
import com.miterix.spellingbee.util.LOG
import com.miterix.spellingbee.util.PreferenceHelper
import com.miterix.spellingbee.viewmodel.QuestionViewModel

import java.util.Collections

import org.json.JSONArray
import org.json.JSONObject

/**
 * Dashboard - loads the bundled questions and starts the selected game level
 *
 * {@link Fragment}
 */
class DashboardFragment : Fragment() {

    val TAG = "DashboardFragment"
    private lateinit var progressBar: ProgressBar
    /**
     * Must be set before the background task runs, because doInBackground inserts through it;
     * onCreate assigns it and onCreateView reassigns it.
     */
    internal lateinit var questionViewModel: QuestionViewModel

    /**
     * Load assets from the raw file and insert them in associated table
     */
    private val assetLoader = object : AsyncTask<Void, Void, Void>() {
        // Runs off the main thread and always returns null; its work is done through the inserts
        // and the stored question count.
        override fun doInBackground(vararg params: Void?): Void? {
            val json: String = FileUtil.loadJSONFromRaw(PuzzleApplication.mAppContext, R.raw.qset)
            val assetVersion = PreferenceHelper.assetVersion
            // The literal "error" is treated as the loader's failure result, so nothing is
            // inserted and only an error is logged.
            if ("error" != json) {
                val jsonObject = JSONObject(json)
                val version = jsonObject.getInt("version")
                // An equal version means this file was already imported, so no insert runs and the
                // stored count is unchanged, though onPostExecute still runs.
                if (version == assetVersion) {
                    return null
                }
                val dataArray: Any = jsonObject.getJSONArray("data")
                if (dataArray is JSONArray) {
                    // Example: with 40 stored and 50 entries in the file, takeLast(10) keeps the
                    // last 10 entries for insertion.
                    val previousCount = PreferenceHelper.questionSize
                    // only the entries added since the last import are inserted
                    val jsonArray = Array(dataArray.length()) { dataArray.get(it) }
                            .takeLast(dataArray.length() - previousCount)
                            .toMutableList()
                    // Only the newly taken entries are shuffled, so earlier imports keep their
                    // order.
                    if (Constants.RANDOM_QUESTION) {
                        Collections.shuffle(jsonArray)
                    }
                    // A 1-based number given in insertion order, after any shuffle, independent of
                    // the JSON id; it starts again at 1 on each import.
                    var counter = 1
                    jsonArray.forEach {
                        // Entries that are not objects are skipped and do not advance the counter.
                        if (it is JSONObject) {
                            // Only imagename is optional; the other keys use getString, which
                            // throws JSONException when a key is absent.
                            val imageName = if (it.has("imagename")) it.getString("imagename") else ""
                            // The id arrives as a string and is parsed, so a non-numeric value
                            // throws NumberFormatException.
                            val id = it.getString("id").toInt()
                            val question = it.getString("question")
                            val option1 = it.getString("option1")
                            val option2 = it.getString("option2")
                            val option3 = it.getString("option3")
                            val option4 = it.getString("option4")
                            val answer = it.getString("answer")
                            val hint = it.getString("hint")
                            val category = it.getString("category")
                            val obj = Question(counter, id, question,
                                    option1, option2, option3, option4, answer, hint,
                                    category, 0, imageName)
                            questionViewModel.insertQuestion(obj)
                            counter++
                        }
                    }
                    // Saves the file's total length, not the number inserted, so the next import's
                    // takeLast is measured from this total.
                    PreferenceHelper.questionSize = dataArray.length()
                }
            } else
                LOG.e(TAG, "Cloud not process the asset file")
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // This runs on the main thread after the background work, including the early-return
            // path. The observer is removed when the fragment is destroyed.
            questionViewModel.getNextQuestion(PreferenceHelper.currentId)?.observe(this@DashboardFragment, object : Observer<Question?> {
                override fun onChanged(question: Question?) {
                    question?.let {
                        // Casts the host to DashboardActivity, so the fragment needs that activity
                        // as its host.
                        activity?.let { (it as DashboardActivity).mQuestion = question }
                        if(activity == null)
                            LOG.e(TAG, "**Activity is nul while trying to set question")

                    } ?: LOG.e(TAG, "**Question is nul while trying to set question")
                }
            })
        }
    }

    /**
     * Reassigns the view model from the host activity's field; the play button's blink animation
     * starts as soon as the view is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = this.activity as DashboardActivity?
        questionViewModel = activity!!.questionViewModel
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        progressBar = view.findViewById(R.id.pb_progress)
        val playBtn = view.findViewById<Button>(R.id.bn_play)
        val anim = AnimationUtils.loadAnimation(activity, R.anim.blink)
        playBtn.startAnimation(anim)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An AsyncTask instance can be executed only once. onCreate runs once per fragment
        // instance. The task reads the view model, so it is taken before the task starts: the
        // activity's own, which a fragment restored during the activity's onCreate must fetch.
        questionViewModel = ViewModelProvider(requireActivity()).get(QuestionViewModel::class.java)
        assetLoader.execute()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only handles a successful result carrying PlayFragment's request code; every other
        // result is ignored.
        if (requestCode == PlayFragment.FRAGMENT_CODE && resultCode == Activity.RESULT_OK) {
            val question = data?.getParcelableExtra<Question>("question")
            (activity as DashboardActivity).questionViewModel.setGameLevel(question?.id!!)
            PuzzleApplication.mAppContext.playSound()
            var transaction = activity?.supportFragmentManager?.beginTransaction()
            transaction?.addToBackStack("transaction")
            // The four animations are for enter, exit, and the reverse pair used when Back pops
            // this entry.
            transaction?.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            transaction?.replace(R.id.game_container, PlayFragment.newInstance(question, false))
            transaction?.commit()
        }
    }

    companion object {
        /**
         * Use this factory method to get instance of dashboard fragment
         *
         * @return A new instance of fragment DashboardFragment.
         */
        @JvmStatic
        fun newInstance() =
                DashboardFragment().apply {
                }
    }
}
