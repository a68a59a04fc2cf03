package lanvizo.photoeditorforinstapic;

/**
 * Ad callback for the share screen.
 */
class ShareAdListener extends com.google.android.gms.ads.a_2 {
    final ShareActivity activity;

    ShareAdListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        this.activity.showInterstitialAd();
    }
}
