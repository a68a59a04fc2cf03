package lanvizo.photoeditorforinstapic;

/**
 * Ad callback for the effect screen.
 */
class EffectAdListener extends com.google.android.gms.ads.a_2 {
    final EffectActivity activity;

    EffectAdListener(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.showInterstitialAd();
    }
}
