/*
 * Shows the effect screen's interstitial as soon as an ad finishes loading.
 */
package lanvizo.photoeditorforinstapic;

class EffectAdListener extends com.google.android.gms.ads.AdListener {
    final EffectActivity activity;

    EffectAdListener(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        this.activity.showInterstitialAd();
    }
}
