/*
 * Shows the share screen's interstitial as soon as an ad finishes loading.
 */
package lanvizo.photoeditorforinstapic;

class ShareAdListener extends com.google.android.gms.ads.AdListener {
    final ShareActivity activity;

    ShareAdListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        this.activity.showInterstitialAd();
    }
}
