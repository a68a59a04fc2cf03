/*
 * Shows the gallery screen's interstitial as soon as an ad finishes loading.
 */
package lanvizo.photoeditorforinstapic;

class GalleryAdListener extends com.google.android.gms.ads.AdListener {
    final GalleryActivity activity;

    GalleryAdListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        this.activity.showInterstitialAd();
    }
}
