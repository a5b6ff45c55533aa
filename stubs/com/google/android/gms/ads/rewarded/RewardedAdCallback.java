// Stand-in for the Google Mobile Ads SDK (see README): the events of a rewarded ad being shown.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {
  public void onRewardedAdOpened() {
  }

  public abstract void onUserEarnedReward(RewardItem reward);

  public void onRewardedAdClosed() {
  }

  public void onRewardedAdFailedToShow(int errorCode) {
  }
}
