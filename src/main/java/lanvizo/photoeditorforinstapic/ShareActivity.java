/*
 * Final screen after editing. It shows the result, offers save and share targets and a home
 * button, and loads a full-screen interstitial ad. setupViews wires seven option layouts to one
 * ShareButtonClickListener, posts a ShareImageRunnable to fill the preview, and sets
 * CloseShareClickListener on the home image. setupAd then requests the ad, and ShareAdListener
 * receives its events. showShareDialog opens a given photo in a dialog whose image is loaded by a
 * posted LoadImageRunnable.
 */
package lanvizo.photoeditorforinstapic;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.ads.AdRequest;

import java.io.File;

import util.AnalyticApp;
import util.ImageLoaderUtils;

public class ShareActivity extends BaseActivity {

    LinearLayout saveLayout;
    LinearLayout instagramLayout;
    LinearLayout twitterLayout;
    LinearLayout facebookLayout;
    LinearLayout whatsappLayout;
    LinearLayout messageLayout;
    LinearLayout moreLayout;

    ImageView shareImage;
    ImageView homeImage;
    // analytics
    com.google.android.gms.analytics.Tracker tracker;
    AnalyticApp analyticApp;
    // image loader to handle bitmap caching
    ImageLoader imageLoader;
    View.OnClickListener homeClickListener = new CloseShareClickListener(this);
    // setup admob interstitial ad
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    AdRequest adRequest;
    // handles every share option
    View.OnClickListener shareClickListener = new ShareButtonClickListener(this);

    // show the photo in a dialog
    void showShareDialog(File photoFile) {
        // custom dialog
        final Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        // The title feature is requested before setContentView, which Android requires for window
        // features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_shareimage);
        // The transparent background leaves only the dialog layout's own drawing visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        ImageView imgFrame = (ImageView) window.findViewById(R.id.dialog_image);
        // Posting defers the image load to a later pass of the UI thread, after dialog.show()
        // below.
        imgFrame.post(new LoadImageRunnable(this, photoFile, imgFrame));

        dialog.show();


    }

    // show interstitial ad
    final void showInterstitialAd() {
        // Shows only an ad that has finished loading; an earlier call is simply dropped.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    // setup admob
    public void setupAd() {
        // setup interstitial full screen ad
        // interstitial ad
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // load adRequest
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd has started the request.
        interstitialAd.setAdListener(new ShareAdListener(this));
    }

    /// set up views from xml
    public void setupViews() {
        // init image loader utility
        imageLoader = ImageLoaderUtils.initImageLoader(getApplicationContext());

        saveLayout = (LinearLayout) findViewById(R.id.lysavephoto);
        instagramLayout = (LinearLayout) findViewById(R.id.lyshareinsta);
        twitterLayout = (LinearLayout) findViewById(R.id.lysharetwitter);
        facebookLayout = (LinearLayout) findViewById(R.id.lysharefacebook);
        whatsappLayout = (LinearLayout) findViewById(R.id.lysharewhatsapp);
        messageLayout = (LinearLayout) findViewById(R.id.lysharemsg);
        moreLayout = (LinearLayout) findViewById(R.id.lysharemore);

        shareImage = (ImageView) findViewById(R.id.shareImageView);
        homeImage = (ImageView) findViewById(R.id.imagehome);
        // click listener
        saveLayout.setOnClickListener(shareClickListener);
        instagramLayout.setOnClickListener(shareClickListener);
        twitterLayout.setOnClickListener(shareClickListener);
        facebookLayout.setOnClickListener(shareClickListener);
        whatsappLayout.setOnClickListener(shareClickListener);
        messageLayout.setOnClickListener(shareClickListener);
        moreLayout.setOnClickListener(shareClickListener);
        // show share image runnable
        shareImage.post(new ShareImageRunnable(this));


        homeImage.setOnClickListener(homeClickListener);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        // The views are set up before the ad and analytics; the tracker stays null until the lines
        // below run.
        setupViews();
        setupAd();
        // set up analytic
        analyticApp = (AnalyticApp) getApplication();
        tracker = analyticApp.getTracker();
        // Only the screen name is set here; unlike the other screens, no screen-view hit is sent
        // from onCreate.
        tracker.setScreenName("Share Activity");

    }

    @Override
    protected void onStart() {
        try {
            // Analytics errors are printed and ignored so they never stop the lifecycle call
            // below.
            com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStart(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        try {
            com.google.android.gms.analytics.GoogleAnalytics.getInstance(this).reportActivityStop(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }
}
