// Stand-in for the Google Mobile Ads SDK (see README): loading does nothing, and show plays an ad
// that is watched to its end at once: it opens, earns this ad unit's reward and closes.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {
  /** The coins that this stand-in's ad unit grants for a watched ad. */
  public static final int REWARD = 20;

  public RewardedAd(Context context, String adUnitId) {
  }

  public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
  }

  public void show(Activity activity, RewardedAdCallback callback) {
    callback.onRewardedAdOpened();
    callback.onUserEarnedReward(() -> REWARD);
    callback.onRewardedAdClosed();
  }
}
