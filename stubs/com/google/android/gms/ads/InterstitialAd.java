// Stand-in for the Google Mobile Ads SDK (see README): an interstitial ad is never loaded, so it
// never shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
  private AdListener adListener;
  private String adUnitId;

  public InterstitialAd(Context context) {
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String id) {
    adUnitId = id;
  }

  public boolean isLoaded() {
    return false;
  }

  public void loadAd(AdRequest request) {
  }

  public void show() {
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener listener) {
    adListener = listener;
  }
}
