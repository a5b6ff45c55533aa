/*
 * Shows the settings dialog. Its two switches save the sound and notification choices straight to
 * PreferenceHelper and log each change. Its reset and how-to-play buttons put a new screen into
 * the host's game_container and then close the dialog. The dialog style and the transparent window
 * let the ClearDialog layout draw its own frame. Whoever shows the dialog must call
 * setOnDismissListener first, because onDismiss reads the lateinit listener on every dismissal,
 * including the ones the two buttons trigger.
 */
package com.miterix.spellingbee.ui

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.miterix.spellingbee.BuildConfig
import com.miterix.spellingbee.PuzzleApplication
import com.miterix.spellingbee.R
import com.miterix.spellingbee.databinding.FragmentSettingsBinding
import com.miterix.spellingbee.util.AnalyticsUtil
import com.miterix.spellingbee.util.PreferenceHelper

class GameSettingsDialogFragment : DialogFragment() {

    private var mediaPlayer: MediaPlayer? = null
    private lateinit var soundSwitch: SwitchCompat
    private lateinit var notificationSwitch: SwitchCompat
    /**
     * Set only through setOnDismissListener; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dismissListener: OnDialogDismissListener

    private val cStyle = DialogFragment.STYLE_NO_TITLE
    private val cTheme = R.style.ClearDialog

    companion object {

        const val EMAIL = "email"
        const val TAG = "settings"

        fun newInstance(): GameSettingsDialogFragment {
            return GameSettingsDialogFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only has effect before the dialog is created, so it is called here in onCreate
        // rather than in onCreateView.
        setStyle(cStyle, cTheme)

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs for the dismiss() calls in the button handlers below as well as for dismissals
        // by the user.
        dismissListener.dialogDismissed()
    }

    fun setOnDismissListener(listener: OnDialogDismissListener) {
        dismissListener = listener

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: FragmentSettingsBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_settings,
                container,
                false
            )
        val view = binding.root

        soundSwitch = view.findViewById(R.id.sw_sound)
        notificationSwitch = view.findViewById(R.id.sw_notification)

        // Each toggle is saved at once with no confirm step; the cast assumes the host activity is
        // a DashboardActivity and throws ClassCastException otherwise.
        soundSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            AnalyticsUtil.logMusicSettings(activity as DashboardActivity, isChecked)
            PreferenceHelper.sound = isChecked

        }
        notificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            AnalyticsUtil.logNotificationSettings(activity as DashboardActivity, isChecked)
            PreferenceHelper.notification = isChecked
        }

        val bnReset: Button = view.findViewById(R.id.bn_reset)
        bnReset.setOnClickListener {
            AnalyticsUtil.logReset(activity as DashboardActivity, 1)
            PuzzleApplication.mAppContext.playSound()
            // If the fragment is no longer attached, activity is null, every ft call is skipped
            // and only dismiss() runs.
            val ft = activity?.supportFragmentManager?.beginTransaction()
            // Adding the transaction to the back stack lets Back pop ResetDialogFragment and
            // restore the previous game_container content, playing the last two animations.
            ft?.addToBackStack("pterms")
            // Custom animations apply only to operations added after this call, so it must come
            // before replace().
            ft?.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            ft?.replace(R.id.game_container, ResetDialogFragment.newInstance())
            ft?.commit()
            // Closes the dialog once the commit is queued, which also triggers onDismiss and the
            // listener.
            dismiss()
        }

        var bnHowToPlay: Button = view.findViewById<Button>(R.id.bn_howtoplay)
        bnHowToPlay.setOnClickListener {
            AnalyticsUtil.logHelp(activity as DashboardActivity, 1)
            PuzzleApplication.mAppContext.playSound()
            val ft = activity?.supportFragmentManager?.beginTransaction()
            ft?.addToBackStack("hint")
            ft?.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
            // Same transaction shape as reset, but with HelpFragment under the "hint" entry;
            // HelpFragment pops this entry itself on its fifth tap.
            ft?.replace(R.id.game_container, HelpFragment.newInstance())
            ft?.commit()
            dismiss()
        }

        //app version information
        val tvVersion: TextView = view.findViewById(R.id.tv_build)
        tvVersion.setText(BuildConfig.VERSION_NAME)




        // dialog is null when the fragment is added as a plain view instead of shown as a dialog,
        // and then this line does nothing.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))




        return view

    }


}
