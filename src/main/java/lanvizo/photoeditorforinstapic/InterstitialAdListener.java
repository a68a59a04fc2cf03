/*
 * Shows MainActivity's interstitial ad as soon as the ad library reports that it has finished
 * loading.
 */
package lanvizo.photoeditorforinstapic;

class InterstitialAdListener extends com.google.android.gms.ads.AdListener {
    final MainActivity activity;

    InterstitialAdListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.showInterstitialAd();
    }
}
