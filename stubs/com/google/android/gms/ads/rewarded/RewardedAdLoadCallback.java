// Stand-in for the Google Mobile Ads SDK (see README): told of a rewarded ad's loading, which
// this stand-in never reports.
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {
}
