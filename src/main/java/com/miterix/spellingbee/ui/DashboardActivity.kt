/*
 * Hosts the game's main screen: it inflates the dashboard layout, adds a dashboard fragment to the
 * game container, and then swaps that container among the level list, settings, help, play, like
 * and exit fragments in response to buttons and the back key. A QuestionViewModel feeds the level
 * and coin buttons through LiveData observers. FactLoader fills factList through the onLoaded
 * callback. Interstitial and rewarded ads are created in onCreate; a shown rewarded ad credits
 * coins to the view model and reloads itself when closed. mQuestion is lateinit and not assigned
 * in this class, so it must be set before onPlay or onQod run.
 */
package com.miterix.spellingbee.ui

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.firebase.analytics.FirebaseAnalytics
import com.miterix.spellingbee.PuzzleApplication
import com.miterix.spellingbee.R
import com.miterix.spellingbee.model.Fact
import com.miterix.spellingbee.model.Question
import com.miterix.spellingbee.util.AnalyticsUtil
import com.miterix.spellingbee.util.AppUtil
import com.miterix.spellingbee.util.PreferenceHelper
import com.miterix.spellingbee.viewmodel.QuestionViewModel
import com.miterix.spellingbee.worker.FactLoader
import com.miterix.spellingbee.worker.IFactResultListener

class DashboardActivity : AppCompatActivity(), IFactResultListener {

    /**
     * Obtained in onCreate from a ViewModelProvider scoped to this activity; reading it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var questionViewModel: QuestionViewModel

    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * showAd checks isLoaded first, so showing does nothing until a loadAd call has completed.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    /**
     * Read by onPlay and onQod to build the PlayFragment.
     */
    lateinit var mQuestion: Question
    /**
     * Replaced by a new instance on every loadAdToActivity call, so loadRewardedVideoAd always
     * shows the most recently requested ad.
     */
    private lateinit var mRewardedAd: RewardedAd

    /**
     * Exposes the private analytics instance; like the backing field, it throws if read before
     * onCreate assigns it.
     */
    val analytics: FirebaseAnalytics
        get() = mFirebaseAnalytics

    /**
     * Empty until onLoaded appends the loader's results, so readers during startup may see no
     * facts.
     */
    val factList = mutableListOf<Fact>()

    companion object {
        const val TAG = "DashboardActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)

        // The completion callback is empty and the ad objects below are created without waiting
        // for initialization to finish.
        MobileAds.initialize(this) {}
        mInterstitialAd = InterstitialAd(this).apply { adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID" }

        //Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        questionViewModel = ViewModelProvider(this).get(QuestionViewModel::class.java)

        // The dashboard fragment is added, not replaced, and gets no back stack entry, so it stays
        // as the base that popping returns to. It also keeps supportFragmentManager.fragments
        // non-empty, which the fragments.last() checks below rely on.
        supportFragmentManager.beginTransaction().run {
            disallowAddToBackStack()
            add(R.id.game_container, DashboardFragment.newInstance())
            commit()
        }

        // The observers are tied to this activity and removed when it is destroyed. A null level
        // is formatted as a null string into R.string.menu_level.
        questionViewModel.gameLevel.observe(this) {
            findViewById<Button>(R.id.bn_levels).apply {
                text = resources.getString(R.string.menu_level, it?.toString())
            }
        }

        // Each coin update resets the text and animates textSize from 20 to 14 with the default
        // duration, so a change briefly shows as a shrinking number.
        questionViewModel.getRemainingCoins().observe(this) {
            findViewById<Button>(R.id.bn_coins).apply {
                text = it?.toString()
                ObjectAnimator.ofFloat(findViewById<Button>(R.id.bn_coins), "textSize", 20f, 14f).start()
            }
        }

        // Starts the rewarded ad loading early so it can be ready when loadRewardedVideoAd is
        // called.
        loadAdToActivity()

        factList.clear()

        // This activity is passed as both arguments; its onLoaded receives the loaded facts.
        FactLoader(this, this).execute()

        findViewById<Button>(R.id.bn_levels).setOnClickListener {
            PuzzleApplication.mAppContext.playSound()
            // A fragment still held under the tag "level" is reused instead of creating a second
            // one.
            val fragment =
                supportFragmentManager.findFragmentByTag("level") ?: LevelListFragment.newInstance()

            //Prevent multiple click for same fragment
            if (supportFragmentManager.fragments.last().javaClass.name == "com.miterix.spellingbee.ui.LevelListFragment") return@setOnClickListener else {
                AnalyticsUtil.logLevel(this, 1)
                // The fragment currently on top becomes the target, with request code FRAGMENT_CODE.
                fragment.setTargetFragment(supportFragmentManager.fragments.last(), PlayFragment.FRAGMENT_CODE)
                supportFragmentManager.beginTransaction().run {
                    addToBackStack("level")
                    // The four animations are enter, exit, popEnter and popExit, so going back
                    // plays the mirror image of the forward slide.
                    setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    // The "level" tag is what lets findFragmentByTag above find this instance on a
                    // later click.
                    replace(
                        R.id.game_container,
                        fragment,
                        "level"
                    )
                    commit()
                }
            }
        }

        // Unlike the levels button, the click sound plays only after the duplicate check passes.
        findViewById<Button>(R.id.bn_settings).setOnClickListener {

            //Prevent multiple click for same fragment
            if (supportFragmentManager.fragments.last().javaClass.name == "com.miterix.spellingbee.ui.GameSettingsDialogFragment") return@setOnClickListener else {
                AnalyticsUtil.logSettings(this, 1)
                val fragment =
                    supportFragmentManager.findFragmentByTag("settings")
                        ?: GameSettingsDialogFragment.newInstance()

                PuzzleApplication.mAppContext.playSound()

                supportFragmentManager.beginTransaction().run {
                    addToBackStack("settings")
                    setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                    )
                    replace(R.id.game_container, fragment, "settings")
                    commit()
                }
            }
        }

        // This button has no duplicate guard, so repeated taps can stack several coin dialogs.
        findViewById<Button>(R.id.bn_coins).setOnClickListener {

            AnalyticsUtil.logMainScreenAd(this, 1)
            PuzzleApplication.mAppContext.playSound()

            supportFragmentManager.beginTransaction().run {
                // DialogFragment.show(transaction, tag) commits the transaction itself, which is
                // why no commit call follows.
                AddCoinDialogFragment.newInstance().show(this, "add_coins")
            }
        }

        // Help is swapped in without custom animations, so it appears without a slide.
        findViewById<Button>(R.id.bn_help).setOnClickListener {

            //Prevent multiple click for same fragment
            if (supportFragmentManager.fragments.last().javaClass.name == "com.miterix.spellingbee.ui.HelpFragment") return@setOnClickListener else {

                AnalyticsUtil.logHelp(this, 1)
                val fragment = supportFragmentManager.findFragmentByTag("help") ?: HelpFragment.newInstance()

                PuzzleApplication.mAppContext.playSound()

                supportFragmentManager.beginTransaction().run {
                    addToBackStack("help")
                    replace(R.id.game_container, fragment, "help")
                    commit()
                }
            }
        }
    }


    /**
     * The listener is set after show, and onAdClosed requests the next interstitial so a later
     * call has something to show.
     */
    fun showAd() {

        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
            mInterstitialAd.adListener = object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    loadAd()
                }
            }

        }
    }

    fun loadAd() {
        mInterstitialAd.loadAd(AdRequest.Builder().build())
    }

    /**
     * The View parameter matches the signature an android:onClick handler needs; the false flag is
     * the only difference from the second branch of onQod.
     */
    fun onPlay(view: View) {

        AnalyticsUtil.logPlay(this, 1)
        PuzzleApplication.mAppContext.playSound()

        supportFragmentManager.beginTransaction().run {
            addToBackStack("transaction")
            setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            replace(
                R.id.game_container,
                PlayFragment.newInstance(mQuestion, false),
                "transaction"
            )
            commit()
        }


    }

    fun onQod(view: View) {

        AnalyticsUtil.logQod(this, 1)
        PuzzleApplication.mAppContext.playSound()

        // When the date stored by PreferenceHelper.getQod equals AppUtil.getCurrentDate, a
        // QoDDialogFragment is shown instead of play. Otherwise PlayFragment starts with its
        // second argument set to true.
        if (PreferenceHelper.getQod() == AppUtil.getCurrentDate()) {
            supportFragmentManager.beginTransaction().run {
                QoDDialogFragment.newInstance().show(this, "qod_state")
            }
        } else {
            supportFragmentManager.beginTransaction().run {
                addToBackStack("transaction")
                setCustomAnimations(
                    R.anim.enter_from_right,
                    R.anim.exit_to_left,
                    R.anim.enter_from_left,
                    R.anim.exit_to_right
                )
                replace(
                    R.id.game_container,
                    PlayFragment.newInstance(mQuestion, true),
                    "transaction"
                )
                commit()
            }
        }


    }

    /**
     * The play fragment is added without a tag, so findFragmentByTag cannot find it. Its back
     * stack entry shares the name "transaction" with onPlay and onQod.
     */
    fun onLevelSelect(qn: Question) {

        PuzzleApplication.mAppContext.playSound()

        supportFragmentManager.beginTransaction().run {
            addToBackStack("transaction")
            setCustomAnimations(
                R.anim.enter_from_right,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
            replace(R.id.game_container, PlayFragment.newInstance(qn, false))
            commit()
        }

    }


    /**
     * Builds a fresh RewardedAd and starts a load that carries a test device id. The load callback
     * overrides nothing, so this method does not observe the load's outcome.
     */
    private fun loadAdToActivity() {
        mRewardedAd = RewardedAd(
            this,
            "YOUR_REWARDED_AD_UNIT_ID"
        )
        val adLoadCallback = object : RewardedAdLoadCallback() {}

        val adRequest = AdRequest.Builder()
            .addTestDevice("YOUR_TEST_DEVICE_ID")
            .build()

        mRewardedAd.loadAd(adRequest, adLoadCallback)
    }

    /**
     * Shows whatever mRewardedAd currently holds. A reward is logged and added to the view model,
     * and the coin observer in onCreate then updates the button. Closing the ad or failing to show
     * it triggers a new load, so the next call gets a new ad.
     */
    fun loadRewardedVideoAd() {
        val adCallback = object : RewardedAdCallback() {

            override fun onUserEarnedReward(reward: RewardItem) {
                AnalyticsUtil.rewardEarned(this@DashboardActivity, reward.amount)
                questionViewModel.addCoin(reward.amount)
            }

            override fun onRewardedAdOpened() {
            }

            override fun onRewardedAdClosed() {
                loadAdToActivity()
            }

            override fun onRewardedAdFailedToShow(errorCode: Int) {
                loadAdToActivity()
            }
        }

        mRewardedAd.show(this, adCallback)
    }

    /**
     * Appends rather than replaces, so each further callback adds to the facts already held.
     */
    override fun onLoaded(factList: List<Fact>) {
        this.factList.addAll(factList)
    }

    /**
     * The decision rests on the class name of the last fragment in
     * supportFragmentManager.fragments. That list also holds dialog fragments opened with show(),
     * so a dialog on top counts as the current screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            when {
                // For each listed screen or dialog, the back key gets the default handling, which
                // pops the back stack or closes the dialog.
                supportFragmentManager.fragments.last().javaClass.name == "com.miterix.spellingbee.ui.GameSettingsDialogFragment" -> {
                    return super.onKeyDown(keyCode, event)
                }
                supportFragmentManager.fragments.last().javaClass.name == "com.miterix.spellingbee.ui.HintDialogFragment" -> {
                    return super.onKeyDown(keyCode, event)
                }
                supportFragmentManager.fragments.last().javaClass.name == "com.miterix.spellingbee.ui.HelpFragment" -> {
                    return super.onKeyDown(keyCode, event)
                }
                supportFragmentManager.fragments.last().javaClass.name == "com.miterix.spellingbee.ui.ResetDialogFragment" -> {
                    return super.onKeyDown(keyCode, event)
                }
                supportFragmentManager.fragments.last().javaClass.name == "com.miterix.spellingbee.ui.PlayFragment" -> {
                    return super.onKeyDown(keyCode, event)
                }
                supportFragmentManager.fragments.last().javaClass.name == "com.miterix.spellingbee.ui.AdDialogFragment" -> {
                    return super.onKeyDown(keyCode, event)
                }
                supportFragmentManager.fragments.last().javaClass.name == "com.miterix.spellingbee.ui.LevelCompleteDialogFragment" -> {
                    return super.onKeyDown(keyCode, event)
                }
                supportFragmentManager.fragments.last().javaClass.name == "com.miterix.spellingbee.ui.LevelListFragment" -> {
                    return super.onKeyDown(keyCode, event)
                }
                else -> {
                    // Every fifth back press on the dashboard shows the rating dialog instead of the exit dialog
                    val count = PreferenceHelper.exitCount + 1
                    // The counter is stored, so it carries across launches. For example, a stored
                    // 4 becomes 5, which shows the like dialog, and a stored 5 becomes 6, which
                    // shows the exit dialog.
                    PreferenceHelper.exitCount = count
                    if (count % 5 == 0) {
                        val fragment =
                            supportFragmentManager.findFragmentByTag("like") ?: LikeDialogFragment.newInstance()

                        supportFragmentManager.beginTransaction().run {
                            addToBackStack("feedback")
                            setCustomAnimations(
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right
                            )
                            replace(R.id.game_container, fragment, "like")
                            commit()
                        }
                    } else {

                        // Pressing back while the exit dialog is already on top finishes the
                        // activity.
                        if (supportFragmentManager.fragments.last().javaClass.name == "com.miterix.spellingbee.ui.ExitDialogFragment") finish()

                        val fragment =
                            supportFragmentManager.findFragmentByTag("exit") ?: ExitDialogFragment.newInstance()

                        supportFragmentManager.beginTransaction().run {
                            addToBackStack("exit")
                            setCustomAnimations(
                                R.anim.enter_from_right,
                                R.anim.exit_to_left,
                                R.anim.enter_from_left,
                                R.anim.exit_to_right
                            )
                            replace(R.id.game_container, fragment, "exit")
                            commit()
                        }
                    }
                    // super.onKeyDown is skipped on this path, so the framework does not start its
                    // default back handling on top of the dialog just shown.
                    return false
                }
            }
        }
        // Keys other than back are passed to the default handling.
        return super.onKeyDown(keyCode, event)
    }
}
