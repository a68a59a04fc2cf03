package lanvizo.photoeditorforinstapic;

/**
 * Ad callback for the gallery screen.
 */
class GalleryAdListener extends com.google.android.gms.ads.a_2 {
    final GalleryActivity activity;

    GalleryAdListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.showInterstitialAd();
    }
}
