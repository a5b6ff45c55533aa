// Stand-in for the Google Mobile Ads SDK, which is an ad service and not rebuilt here (see
// README): it has nothing to set up, so initialization completes at once.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
  public interface OnInitializationCompleteListener {
    void onInitializationComplete();
  }

  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    listener.onInitializationComplete();
  }
}
