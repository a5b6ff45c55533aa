/*
 * Shows a level-complete dialog that reveals one to three animated stars and plays a matching
 * sound clip once. The question and a flag arrive through the arguments set by newInstance, and
 * onCreate reads them back. onCreateView binds the question to the layout and wires two buttons
 * that stop the clip and dismiss; when the host is DashboardActivity, it first overwrites the
 * question's answer and hint with a random fact. onStart runs the animation and audio on its first
 * call only, and onDestroy releases the player. setOnDismissListener must be called before the
 * dialog is dismissed, because onDismiss calls the listener unconditionally.
 */
package com.miterix.spellingbee.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.miterix.spellingbee.PuzzleApplication
import com.miterix.spellingbee.R
import com.miterix.spellingbee.databinding.FragmentLevelBinding
import com.miterix.spellingbee.model.Question
import kotlin.random.Random

class LevelCompleteDialogFragment : DialogFragment() {
    private lateinit var starOne: ImageView
    private lateinit var starTwo: ImageView
    private lateinit var starThree: ImageView
    /**
     * Copied from question.starCount in onCreateView; it becomes null when there is no question,
     * and onStart treats null like three stars.
     */
    private var star: Int? = 0
    private val cStyle: Int = DialogFragment.STYLE_NO_TITLE
    private val cTheme: Int = R.style.ClearDialog
    private lateinit var mediaPlayer: MediaPlayer
    /**
     * Cleared on the first onStart, so a dialog that is stopped and started again does not replay
     * the stars or the sound.
     */
    private var mState = true
    private var question: Question? = null
    /**
     * Must be set through setOnDismissListener before dismissal, since reading it uninitialized in
     * onDismiss throws.
     */
    private lateinit var dismissListener: OnDialogDismissListener
    private var isQod = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate, before the dialog is built, so the title-less style and ClearDialog
        // theme take effect.
        setStyle(cStyle, cTheme)
        // Arguments are null when the fragment is built without newInstance, which leaves question
        // null and isQod false.
        arguments?.let {
            question = it.getParcelable("question")
            isQod = it.getBoolean("qod")
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener.dialogDismissed()
    }

    fun setOnDismissListener(listener: OnDialogDismissListener) {
        this.dismissListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Picks an index in [0, facts.size); with five facts, nextInt returns 0 to 4, and an empty
        // list makes nextInt throw. Needs a non-null question, because of the !! below.
        if (activity is DashboardActivity) {
            val facts = (activity as DashboardActivity).factList
            val number = Random.nextInt(0, facts.size)
            question!!.ans = facts[number].info
            question!!.hint = facts[number].title
        }
        val binding: FragmentLevelBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_level, container, false
        )
        val v: View = binding.root

        // Bound after the overwrite above, so the layout shows the fact's title and info rather
        // than the question's own hint and answer.
        binding.question = question
        star = question?.starCount
        v.also {
            starOne = it.findViewById(com.miterix.cricket.R.id.iv_star_one)
            starTwo = it.findViewById(com.miterix.cricket.R.id.iv_star_two)
            starThree = it.findViewById(com.miterix.cricket.R.id.iv_star_three)
            // Question-of-the-day mode changes only the two heading texts; the rest of the layout
            // stays the same.
            if (isQod) {
                it.findViewById<TextView>(R.id.tv_level).text = getString(R.string.congratualtions)
                it.findViewById<TextView>(R.id.tv_level_complete).text = getString(R.string.qod_reward)
            }
            // Assumes the host is DashboardActivity. Dismissing here also fires onDismiss and the
            // listener.
            it.findViewById<Button>(R.id.tv_ad).setOnClickListener {
                (activity as DashboardActivity).loadRewardedVideoAd()
                PuzzleApplication.mAppContext.playSound()
                if (mediaPlayer.isPlaying) mediaPlayer.stop()
                dismiss()
            }
            // Lets a long hint scroll inside its TextView.
            it.findViewById<TextView>(R.id.tv_level_hint)
                .also { hint ->
                    hint.movementMethod = ScrollingMovementMethod()
                }

            // Relies on onStart having created mediaPlayer before any click.
            it.findViewById<Button>(R.id.tv_continue).setOnClickListener {
                PuzzleApplication.mAppContext.playSound()
                if (mediaPlayer.isPlaying) mediaPlayer.stop()
                dismiss()
            }
        }
        // The transparent window background leaves only the layout's own drawing visible.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return v
    }

    override fun onStart() {
        super.onStart()
        if (!mState) {
            return
        }
        mState = false

        // Each star needs its own Animation object so it can have its own startOffset: the stars
        // start at 0, 300 and 500 ms.
        val animationLarge: Animation = AnimationUtils.loadAnimation(activity, R.anim.small_large)
        val animationLarge2: Animation = AnimationUtils.loadAnimation(activity, R.anim.small_large)
        val animationLarge3: Animation = AnimationUtils.loadAnimation(activity, R.anim.small_large)
        animationLarge2.startOffset = 300
        animationLarge3.startOffset = 500
        // The one-star clip is the default. The two- and three-star branches release and replace
        // it.
        mediaPlayer = MediaPlayer.create(
            context,
            R.raw.one
        )
        // A value of 1 shows one star and 2 shows two; any other value, such as 0, 3 or null,
        // shows all three with the three-star clip.
        when (star) {
            1 -> {
                starOne.visibility = View.VISIBLE
                starOne.startAnimation(animationLarge)
            }
            2 -> {
                starOne.visibility = View.VISIBLE
                starTwo.visibility = View.VISIBLE
                starOne.startAnimation(animationLarge)
                starTwo.startAnimation(animationLarge2)
                // The one-star player is released before being replaced, so its resources are not
                // left held.
                mediaPlayer.release()
                mediaPlayer = MediaPlayer.create(
                    context,
                    R.raw.two
                )
            }
            else -> {
                starOne.visibility = View.VISIBLE
                starTwo.visibility = View.VISIBLE
                starThree.visibility = View.VISIBLE
                starOne.startAnimation(animationLarge)
                starTwo.startAnimation(animationLarge2)
                starThree.startAnimation(animationLarge3)
                mediaPlayer.release()
                mediaPlayer = MediaPlayer.create(
                    context,
                    R.raw.three
                )
            }
        }
        // Plays whichever clip was chosen; the player is kept until onDestroy releases it.
        mediaPlayer.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The clip is played once per dialog, so its player lives until the dialog is destroyed.
        if (::mediaPlayer.isInitialized) mediaPlayer.release()
    }

    companion object {
        /**
         * Stores the question and flag under the "question" and "qod" keys, the same keys onCreate
         * reads back.
         */
        fun newInstance(qn: Question, isQod: Boolean): LevelCompleteDialogFragment {
            val fragment = LevelCompleteDialogFragment()
            val args = Bundle()
            args.putParcelable("question", qn)
            args.putBoolean("qod", isQod)
            fragment.arguments = args
            return fragment
        }
    }
}
