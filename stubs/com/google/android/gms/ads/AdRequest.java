// Stand-in for the Google Mobile Ads SDK (see README): an ad request, which this stand-in never
// sends anywhere.
package com.google.android.gms.ads;

public class AdRequest {
  private AdRequest() {
  }

  public static class Builder {
    public Builder addTestDevice(String deviceId) {
      return this;
    }

    public AdRequest build() {
      return new AdRequest();
    }
  }
}
