// Stand-in for the Google Mobile Ads listener; InterstitialAd calls onAdLoaded after a load.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
