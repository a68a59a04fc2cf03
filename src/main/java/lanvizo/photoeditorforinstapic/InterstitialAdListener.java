package lanvizo.photoeditorforinstapic;

/**
 * Shows the interstitial as soon as it finishes loading.
 */
class InterstitialAdListener extends com.google.android.gms.ads.a_2 {
    final MainActivity activity;

    InterstitialAdListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.showInterstitialAd();
    }
}
