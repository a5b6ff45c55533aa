// Stand-in for the Google Mobile Ads SDK (see README): an interstitial ad is never loaded, so it
// never shows.
package com.google.android.gms.ads;

public class InterstitialAd {
  private AdListener adListener;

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
