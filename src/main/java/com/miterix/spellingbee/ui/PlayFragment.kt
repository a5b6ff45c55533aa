/*
 * Plays one question at a time, in one of two modes: question of the day, where the answer is
 * typed into a PinView, or normal play with four option buttons. The question and the mode come
 * from the arguments; onCreateView binds the question and calls initQod or initNormalGame. A
 * correct answer opens the level-complete dialog, saves the star count, and observes the next
 * question once, and onChanged then loads that question into the binding and optionTexts.
 * Dismissing the dialog pays coins based on mStarCount minus mPreStar. A wrong answer shakes the
 * button, and the end of the shake rewrites the option order.
 */
package com.miterix.spellingbee.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.miterix.spellingbee.PuzzleApplication
import com.miterix.spellingbee.R
import com.miterix.spellingbee.controller.GameController
import com.miterix.spellingbee.databinding.FragmentGamePlayBinding
import com.miterix.spellingbee.model.Question
import com.miterix.spellingbee.util.AnalyticsUtil
import com.miterix.spellingbee.util.PreferenceHelper
import com.miterix.spellingbee.viewmodel.QuestionViewModel
import com.miterix.spellingbee.widget.PinView

/**
 * A simple [Fragment] subclass.
 * Use the [PlayFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PlayFragment : Fragment(), View.OnClickListener, OnDialogDismissListener, Animation.AnimationListener,
    Observer<Question> {
    /**
     * True while playing the question of the day. It is read from the arguments and cleared in
     * dialogDismissed once that mode's fixed bonus has been paid.
     */
    private var isQod = false
    /**
     * Stars the current question can still earn, from 3 down to 1. Each wrong option lowers it by
     * one and dialogDismissed sets it back to 3.
     */
    private var mStarCount: Int = 3
    /**
     * Set in onClick to 3 - mStarCount before a correct answer is scored. dialogDismissed pays
     * mStarCount - mPreStar: no wrong tries gives 3 - 0 = 3, one wrong try gives 2 - 1 = 1, two
     * give 1 - 2 = -1 and so no coins.
     */
    private var mPreStar: Int = 0
    /**
     * True from a fifty-fifty use until the next correct answer. onAnimationEnd checks it to keep
     * the option order fixed.
     */
    private var inLifeLineFifty: Boolean = false
    /**
     * The latest loop started by showViewWithBlinkAnimation, kept so the next call and
     * onDestroyView can stop it.
     */
    private var blinkSet: AnimatorSet? = null
    /**
     * The question on screen. onActivityResult and onChanged replace it, and many handlers
     * dereference it with !!.
     */
    private var mQuestion: Question? = null
    private lateinit var optionLayout: ViewGroup
    private lateinit var mView: View
    private lateinit var controller: LayoutAnimationController
    private lateinit var controllerWrongAnswer: LayoutAnimationController
    private lateinit var shakeAnim: Animation
    private lateinit var mOp1: Button
    private lateinit var mOp2: Button
    private lateinit var mOp3: Button
    private lateinit var mOp4: Button
    private lateinit var hintBn: Button
    private lateinit var bnShare: Button
    private lateinit var bnFifty: Button
    private lateinit var bnQod: Button
    private lateinit var lyQod: ConstraintLayout
    private lateinit var pinView: PinView
    private lateinit var questionViewModel: QuestionViewModel
    private lateinit var binding: FragmentGamePlayBinding

    /**
     * The current question's four option strings, rebuilt each time mQuestion is replaced. A null
     * question or option becomes the text "null" through toString.
     */
    private lateinit var optionTexts: MutableList<String>


    /**
     * Reads the question and the mode from the keys that newInstance writes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mQuestion = it.getParcelable(ARG_PARAM1)
            isQod = it.getBoolean(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game_play, container, false)

        mView = binding.root
        // With the view lifecycle as owner, LiveData used by the binding stops updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.question = mQuestion
        optionTexts = mutableListOf(
            mQuestion?.op1.toString(),
            mQuestion?.op2.toString(),
            mQuestion?.op3.toString(),
            mQuestion?.op4.toString()
        )

        // Uses the view model held by the host activity. The cast throws ClassCastException if the
        // host is not a DashboardActivity.
        questionViewModel = (activity as DashboardActivity).questionViewModel

        optionLayout = mView.findViewById<ViewGroup>(R.id.ly_option)

        mOp1 = mView.findViewById(R.id.bnOptionA)
        mOp2 = mView.findViewById(R.id.bnOptionB)
        mOp3 = mView.findViewById(R.id.bnOptionC)
        mOp4 = mView.findViewById(R.id.bnOptionD)
        hintBn = mView.findViewById(R.id.bnHint)
        bnShare = mView.findViewById(R.id.bnShare)
        bnFifty = mView.findViewById(R.id.bnFifty)
        bnQod = mView.findViewById(R.id.bnQoD)
        lyQod = mView.findViewById(R.id.ly_qod)
        pinView = mView.findViewById(R.id.pinView)
        // Both modes hide the hint button. initNormalGame shows it and then sets it GONE again,
        // and the later GONE wins.
        hintBn.visibility = View.GONE

        if (isQod) initQod()
        else initNormalGame()

        return mView
    }

    /**
     * Hides the option buttons and lifelines and shows the PinView, sized to the answer and
     * submitted with bnQod.
     */
    private fun initQod() {
        mOp1.visibility = View.GONE
        mOp2.visibility = View.GONE
        mOp3.visibility = View.GONE
        mOp4.visibility = View.GONE
        hintBn.visibility = View.GONE
        bnShare.visibility = View.GONE
        bnFifty.visibility = View.GONE
        bnQod.visibility = View.VISIBLE
        lyQod.visibility = View.VISIBLE
        pinView.visibility = View.VISIBLE

        // Throws if the question or its answer is null. One cell is made per answer character.
        pinView.setItemCount(mQuestion?.ans!!.length)

        // One space per cell, so a 5-character answer gives a hint of five spaces.
        var hintFiller = ""
        for (i in 1..pinView.itemCount) {
            hintFiller += " "
        }

        pinView.hint = hintFiller
        // An answer made only of digits switches the PinView to the numeric keyboard.
        if (TextUtils.isDigitsOnly(mQuestion?.ans)) {
            pinView.inputType = InputType.TYPE_CLASS_NUMBER
        }


        bnQod.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                PuzzleApplication.mAppContext.playSound()
                val ans = pinView.text.toString()
                // Runs on every press, before and whether or not the typed text matches.
                PreferenceHelper.setQod()

                // Case is ignored in the match, so "Bee" matches "bee". Empty input never counts
                // as correct.
                if (!TextUtils.isEmpty(ans) && ans.equals(mQuestion!!.ans, true)) {
                    showLevelComplete(true)
                    // The question of the day always saves full stars, whatever the number of
                    // tries.
                    this@PlayFragment.mQuestion?.starCount = 3
                    this@PlayFragment.mQuestion?.let { questionViewModel.updatequestion(it) }

                    // Observers of the next question's LiveData that were registered with this
                    // fragment as owner are removed, then a one-shot observer is attached, so
                    // onChanged receives currentId + 1 once.
                    val i = PreferenceHelper.currentId + 1
                    val nextQuestion = questionViewModel.getNextQuestion(i)
                    nextQuestion?.removeObservers(this@PlayFragment)

                    val nextQuestion2 = questionViewModel.getNextQuestion(i)
                    if (nextQuestion2 != null) {
                        observeOnce(nextQuestion2, viewLifecycleOwner, this@PlayFragment)
                    }
                    pinView.hint = hintFiller
                    // Switches to the option-button layout at once, while the dialog is still
                    // open. isQod stays true until dialogDismissed pays the 100-coin bonus.
                    initNormalGame()
                }
            }
        })
    }

    /**
     * Shows the option buttons and lifelines, loads the entry, wrong-answer and shake animations,
     * wires the click handlers and starts the hint and fifty blink loops.
     */
    private fun initNormalGame() {
        mOp1.visibility = View.VISIBLE
        mOp2.visibility = View.VISIBLE
        mOp3.visibility = View.VISIBLE
        mOp4.visibility = View.VISIBLE
        hintBn.visibility = View.VISIBLE
        bnShare.visibility = View.VISIBLE
        bnFifty.visibility = View.VISIBLE
        bnQod.visibility = View.GONE
        lyQod.visibility = View.GONE
        pinView.visibility = View.GONE
        hintBn.visibility = View.GONE

        // The entry animation plays when the options first appear and after a correct answer;
        // controllerWrongAnswer plays after a shake.
        controller = AnimationUtils.loadLayoutAnimation(activity, R.anim.hint_animator)
        controllerWrongAnswer =
            AnimationUtils.loadLayoutAnimation(activity, R.anim.hint_wrong_answer_animator)
        shakeAnim = AnimationUtils.loadAnimation(activity, R.anim.shake)
        // With this fragment as listener, onAnimationEnd runs when a shake finishes, which is
        // where the options are reordered.
        shakeAnim.setAnimationListener(this)
        mOp1.setOnClickListener(this)
        mOp2.setOnClickListener(this)
        mOp3.setOnClickListener(this)
        mOp4.setOnClickListener(this)

        val tvQuestion = mView.findViewById<TextView>(R.id.tvQuestion)
        tvQuestion.setMovementMethod(ScrollingMovementMethod())

        optionLayout.layoutAnimation = controller

        // Opens the share screen in game_container. Because the transaction is on the back stack,
        // Back returns here.
        bnShare.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                PuzzleApplication.mAppContext.playSound()
                val supportFragmentManager = activity?.supportFragmentManager
                val beginTransaction = supportFragmentManager?.beginTransaction()
                beginTransaction?.addToBackStack("share")
                beginTransaction?.setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                beginTransaction?.replace(
                    R.id.game_container,
                    PuzzleShareFragment.newInstance(mQuestion!!)
                )
                beginTransaction?.commit()
            }
        })

        // Alpha runs toward 0.7 for 800 ms and repeats 5 times in reverse, so six passes (4.8 s)
        // end at the starting alpha.
        val anim = ObjectAnimator.ofFloat(hintBn, "alpha", 0.7f)
        anim.interpolator = LinearInterpolator()
        anim.setDuration(800)
        anim.setRepeatCount(5)
        anim.setRepeatMode(ObjectAnimator.REVERSE)

        val set = AnimatorSet()
        set.play(anim)
        set.startDelay = 5000

        // Restarting the set on each end repeats the 5 s delay plus the blink for as long as the
        // set runs.
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animation.start()
            }
        })
        set.start()

        // GameController decides whether a hint may be shown. If so, the dialog opens, a coin is
        // spent only when isHintNeedsCoins says so, and the display is recorded; otherwise the ad
        // dialog opens.
        hintBn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                PuzzleApplication.mAppContext.playSound()

                if (GameController.canShowHint(mQuestion!!.id)) {
                    mQuestion?.let { AnalyticsUtil.logHint(activity as DashboardActivity, it.qid) }
                    val transaction = activity!!.supportFragmentManager.beginTransaction()
                    HintDialogFragment.newInstance(mQuestion!!.hint).show(transaction, "hint")
                    if (GameController.isHintNeedsCoins(mQuestion!!.id)) {
                        AnalyticsUtil.rewardSpent(activity as DashboardActivity, mQuestion!!.qid)
                        questionViewModel.useCoin(GameController.HINT);
                    }
                    GameController.hintDisplayed(mQuestion!!.id);
                } else {
                    showAdRequest()
                }
            }
        })

        // The same delayed blink loop as the hint button's, on the fifty-fifty button.
        val anim2 = ObjectAnimator.ofFloat(bnFifty, "alpha", 0.7f)
        anim2.interpolator = LinearInterpolator()
        anim2.setDuration(800)
        anim2.setRepeatCount(5)
        anim2.setRepeatMode(ObjectAnimator.REVERSE)

        val set2 = AnimatorSet()
        set2.play(anim2)
        set2.startDelay = 5000

        set2.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animation.start()
            }
        })
        set2.start()

        bnFifty.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                PuzzleApplication.mAppContext.playSound()

                // Hides two wrong options. index is the position of the button whose text equals
                // the answer exactly; that button is removed from the list, the other three are
                // shuffled and the first is kept, and the remaining two are hidden.
                if (!GameController.canUseFifty()) {
                    showAdRequest()
                } else {
                    hideViewWithAnimation(bnFifty)
                    inLifeLineFifty = true
                    questionViewModel.useCoin(GameController.LIFE_FIFTY)
                    val wrongOption1 = mOp2.text.toString()
                    val wrongOption2 = mOp3.text.toString()
                    val wrongOption3 = mOp4.text.toString()

                    val list: MutableList<Button> = mutableListOf(mOp1, mOp2, mOp3, mOp4)
                    // Example: if the answer is mOp3's text, index is 2 and the list becomes A, B,
                    // D, from which two are hidden. When no text matches, the else branch treats A
                    // as the correct button.
                    val index: Int = when {
                        wrongOption1 == mQuestion!!.ans -> 1
                        wrongOption2 == mQuestion!!.ans -> 2
                        wrongOption3 == mQuestion!!.ans -> 3
                        else -> 0
                    }

                    list.removeAt(index)
                    list.shuffle()
                    list.removeAt(0)

                    hideViewWithAnimation(list[0])
                    hideViewWithAnimation(list[1])
                }
            }
        })
    }

    /**
     * Handles a result for FRAGMENT_CODE: it loads the "question" extra, sets the game level to
     * its id, resets the stars and replays the option animation. It throws if the extra is
     * missing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FRAGMENT_CODE && resultCode == Activity.RESULT_OK) {
            mQuestion = data?.getParcelableExtra("question")

            questionViewModel.setGameLevel(mQuestion!!.id)
            mStarCount = 3
            binding.question = mQuestion
            optionTexts = mutableListOf(
                mQuestion?.op1.toString(),
                mQuestion?.op2.toString(),
                mQuestion?.op3.toString(),
                mQuestion?.op4.toString()
            )
            optionLayout.scheduleLayoutAnimation()
        }
    }

    /**
     * Argument keys shared by newInstance and onCreate, plus the request code checked in
     * onActivityResult.
     */
    companion object {
        const val FRAGMENT_CODE = 123
        const val ARG_PARAM1 = "param1"
        const val ARG_PARAM2 = "param2"

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.

         * @param param1 Parameter 1.
         * @return A new instance of fragment PlayFragment.
         */
        @JvmStatic
        fun newInstance(param1: Question, playMode: Boolean) =
            PlayFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, param1)
                    putBoolean(ARG_PARAM2, playMode)
                }
            }
    }

    /**
     * Setting INVISIBLE first hides the view at once but keeps its space, so the other buttons do
     * not move. The fade to 0 runs on the hidden view.
     */
    fun hideViewWithAnimation(v: View) {
        val longAnimTime = resources.getInteger(android.R.integer.config_longAnimTime)

        v.alpha = 1f
        v.visibility = View.INVISIBLE
        v.animate()
            .alpha(0f)
            .setDuration(longAnimTime.toLong())
            .setListener(null)
    }

    /**
     * Starts at alpha 0 and fades in over the platform's long animation time. onClick uses it to
     * bring back the buttons that the fifty-fifty hid.
     */
    fun showViewWithAnimation(v: View) {
        val longAnimTime = resources.getInteger(android.R.integer.config_longAnimTime)

        v.alpha = 0f
        v.visibility = View.VISIBLE
        v.animate()
            .alpha(1f)
            .setDuration(longAnimTime.toLong())
            .setListener(null)
    }

    /**
     * Fades the view in, then starts the same 5 s delayed six-pass blink loop as the buttons set
     * up in initNormalGame.
     */
    fun showViewWithBlinkAnimation(v: View) {
        showViewWithAnimation(v)
        val anim = ObjectAnimator.ofFloat(v, "alpha", 0.7f)
        anim.interpolator = LinearInterpolator()
        anim.setDuration(800)
        anim.setRepeatCount(5)
        anim.setRepeatMode(ObjectAnimator.REVERSE)

        // One blink loop at a time: the loop of an earlier call is stopped, without its restart.
        blinkSet?.removeAllListeners()
        blinkSet?.cancel()
        val set = AnimatorSet()
        blinkSet = set
        set.play(anim)
        set.startDelay = 5000

        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                animation.start()
            }
        })
        set.start()
    }

    /**
     * Listeners are removed before cancel, because cancel also reports an end, which would
     * otherwise restart the loop.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        blinkSet?.removeAllListeners()
        blinkSet?.cancel()
    }

    /**
     * Handles the four option buttons. Every answer, right or wrong, costs FUEL coins, and too few
     * coins opens the ad dialog instead of checking.
     */
    override fun onClick(v: View) {
        PuzzleApplication.mAppContext.playSound()
        val remainingCoin = GameController.remainingCoin()
        if (remainingCoin < GameController.FUEL) {
            showAdRequest()
            return
        }
        val b = v as Button
        val answer = b.text.toString()
        // Taken before scoring. For example, after one wrong try mStarCount is 2, so mPreStar is
        // 1.
        mPreStar = 3 - mStarCount
        questionViewModel.useCoin(GameController.FUEL)

        if (GameController.isValidAnswer(answer, mQuestion)) {
            AnalyticsUtil.logAnswer(activity as DashboardActivity, mQuestion!!.qid)
            AnalyticsUtil.logProgress(activity as DashboardActivity, PreferenceHelper.currentId.toString())
            optionLayout.layoutAnimation = controller

            // A correct answer restores all four options and the fifty-fifty button, clears the
            // lifeline flag, saves the stars and fetches the next question.
            showLevelComplete(false)
            showViewWithBlinkAnimation(bnFifty)
            showViewWithAnimation(mOp1)
            showViewWithAnimation(mOp2)
            showViewWithAnimation(mOp3)
            showViewWithAnimation(mOp4)
            inLifeLineFifty = false
            mQuestion?.starCount = mStarCount
            mQuestion?.let { questionViewModel.updatequestion(it) }

            val i = PreferenceHelper.currentId + 1
            val nextQuestion = questionViewModel.getNextQuestion(i)
            nextQuestion?.removeObservers(this)

            val nextQuestion2 = questionViewModel.getNextQuestion(i)
            if (nextQuestion2 != null) {
                observeOnce(nextQuestion2, viewLifecycleOwner, this)
            }
        } else {
            // Starting the shake leads to onAnimationEnd, which reorders the options.
            b.startAnimation(shakeAnim)
            // Counts 3 to 2 to 1 and then stays at 1 on later wrong tries.
            mStarCount--
            if (mStarCount < 1) mStarCount = 1
            //remove star
        }
    }

    /**
     * This fragment is the dismiss listener, so closing the dialog runs dialogDismissed.
     */
    private fun showLevelComplete(isQod: Boolean) {
        val transaction = activity!!.supportFragmentManager.beginTransaction()
        val dialog = LevelCompleteDialogFragment.newInstance(mQuestion!!, isQod)
        dialog.setOnDismissListener(this)
        dialog.show(transaction, "hint")
    }

    /**
     * Logs the request with the current id, then opens the ad dialog.
     */
    private fun showAdRequest() {
        AnalyticsUtil.logPlayAd(activity as DashboardActivity, PreferenceHelper.currentId)
        val transaction = activity!!.supportFragmentManager.beginTransaction()
        AdDialogFragment.newInstance().show(transaction, "hint")
    }

    /**
     * Pays for the finished question, then advances the level. For example, a normal win with
     * mStarCount 2 and mPreStar 1 pays 1 * LEVEL_COMPLETE, and a question-of-the-day win pays a
     * flat 100.
     */
    override fun dialogDismissed() {
        binding.question = mQuestion
        val i = mStarCount - mPreStar
        if(i > 0) {
            if(isQod) {
                isQod = false
                questionViewModel.addCoin(100)
            } else
                questionViewModel.addCoin(i*GameController.LEVEL_COMPLETE)
        }
        // The next question starts with full stars, once the stars of this one have been paid.
        mStarCount = 3
        // The level moves one past the level GameController reports, whichever mode was played.
        questionViewModel.setGameLevel(GameController.getGameLevel() + 1)
        optionLayout.scheduleLayoutAnimation()
        optionLayout.requestLayout()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // The list holds the current question's option texts. Shuffling it and writing it back
        // reorders the buttons after a wrong answer without changing which text is correct.
        // After the fifty-fifty two buttons are hidden, so the texts stay where they are.
        if (!inLifeLineFifty) optionTexts.shuffle()
        mQuestion?.op1 = optionTexts[0]
        mQuestion?.op2 = optionTexts[1]
        mQuestion?.op3 = optionTexts[2]
        mQuestion?.op4 = optionTexts[3]
        binding.question = mQuestion
        // Switches the option layout to the wrong-answer animation and replays it over the
        // reordered texts.
        optionLayout.layoutAnimation = controllerWrongAnswer
        optionLayout.scheduleLayoutAnimation()
        optionLayout.requestLayout()
    }

    override fun onAnimationStart(animation: Animation?) {
    }

    /**
     * Receives the next question from the one-shot observer, rebinds it and rebuilds optionTexts
     * from its options. A null question yields four "null" strings.
     */
    override fun onChanged(question: Question?) {
        mQuestion = question
        binding.question = mQuestion
        optionTexts = mutableListOf(
            mQuestion?.op1.toString(),
            mQuestion?.op2.toString(),
            mQuestion?.op3.toString(),
            mQuestion?.op4.toString()
        )
        optionLayout.scheduleLayoutAnimation()
    }

    /**
     * Wraps the observer so that it gets only the first value. The wrapper removes itself right
     * after forwarding, and LiveData delivers any value it already holds as soon as the owner is
     * active.
     */
    fun <T> observeOnce(liveData: LiveData<T>, lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
        liveData.observe(lifecycleOwner, object : Observer<T> {
            override fun onChanged(data: T?) {
                observer.onChanged(data)
                liveData.removeObserver(this)
            }
        })
    }
}
