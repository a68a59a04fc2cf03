package lanvizo.photoeditorforinstapic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import photoeditor.adapter.EffectAdapter;
import util.AnalyticApp;
import util.AppState;
import util.BitmapUtils;
import util.ImageLoaderUtils;

import view.HorizontalListView;

/**
 * Lets the user preview colour filters on the current image and apply one.
 */
public class EffectActivity extends BaseActivity {

    HorizontalListView effectList;
    EffectAdapter effectAdapter;


    // analytic
    AnalyticApp analyticApp;
    com.google.android.gms.analytics.Tracker tracker;
    // filtered image
    ImageView frontImageView;
    ImageView doneImageView;

    // color filtering
    ArrayList effectItems = new ArrayList();
    /**
     * Index of the last chosen filter; 0 until the user taps one.
     */
    int position=0;
    // image loading library
    ImageLoader imageLoader;
    /**
     * GPU filter pipeline that holds the bitmap being filtered.
     */
    jp.co.cyberagent.android.gpuimage.GPUImage gpuImage;

    View.OnClickListener doneClickListener = new ApplyEffectClickListener( this);
    AdapterView.OnItemClickListener itemClickListener = new EffectFilterClickListener(this);
    ArrayList filterItems;

    // setup admob interstitial ad
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    AdRequest adRequest;

    // show interstitial ad once it has loaded
    final void showInterstitialAd() {
        // The ad is shown only when it has finished loading; otherwise this call does nothing.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    // load effect filter
    private void loadFilters() {
        // One filter object is built for each filter entry, in the same order, so list positions
        // match.
        List filterList = jp.co.cyberagent.android.gpuimage.filters.FilterFactory.getFilterTypes(getApplicationContext());
        filterItems = new ArrayList();
        for (int index = 0; index < filterList.size(); index++) {
            filterItems.add(jp.co.cyberagent.android.gpuimage.filters.FilterFactory.createFilter(this,
                    (jp.co.cyberagent.android.gpuimage.filters.FilterType) filterList.get(index)));
        }
        // render every filter onto the scaled thumbnail
        jp.co.cyberagent.android.gpuimage.GPUImage.getBitmapForMultipleFilters(BitmapUtils.scaleBitmap(
                BitmapUtils.decodeSampledBitmapFromResource(getResources(), R.drawable.effect, 180, 180), 180, 180),
                filterItems, new EffectBitmapCallback(this));
    }

    /// set up admob
    public void setupAd() {
        // setup interstitial full screen ad
        // interstitial ad
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // The ad unit id has to be set before the first load request.
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // load adRequest
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The listener is attached after the load call; its callback runs when loading ends.
        interstitialAd.setAdListener(new EffectAdListener(this));
    }

    /// set up views from xml
    public void setupViews() {

        // init image loader utility
        imageLoader = ImageLoaderUtils.initImageLoader(getApplicationContext());
        // enable ga
        analyticApp = (AnalyticApp) getApplication();
        tracker = analyticApp.getTracker();

        tracker.setScreenName("Effect Activity");

        // Send the activity creation hit.
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());

        // show list of color effect
        effectList = (HorizontalListView) findViewById(R.id.lsteffect);

        // destination imageview
        frontImageView = (ImageView) findViewById(R.id.frontImageview);
        doneImageView = (ImageView) findViewById(R.id.imgdone);

        //load color filter to gridview
        effectAdapter = new EffectAdapter(this);

        // Three slashes form a file URI for the absolute path in AppState.currentImagePath.
        imageLoader.displayImage("file:///" + AppState.currentImagePath, frontImageView);
        effectList.setAdapter(effectAdapter);
        effectItems=new ArrayList();
        // load flters to background
        loadFilters();
        // set bitmap to gpuImage for filtering
        Bitmap scaledBitmap =frontImageView.getDrawingCache();
        gpuImage = new jp.co.cyberagent.android.gpuimage.GPUImage(this);
        // The bitmap has to be set before any filter is applied through gpuImage.
        gpuImage.setImage(scaledBitmap);
        // set up item click
        effectList.setOnItemClickListener(itemClickListener);
        doneImageView.setOnClickListener(doneClickListener);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        // màn change color
        setupViews();
        setupAd();
    }

    @Override
    protected void onDestroy() {
        // release the filtered bitmap; until a filter is tapped, the picture is the image
        // loader's cached one, which the editor shows too
        if (position > 0) {
            ImageLoaderUtils.recycleImageViewBitmap(frontImageView);
        }
        // Both calls only request collection once the bitmap is recycled; neither forces it.
        Runtime.getRuntime().gc();
        System.gc();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        try {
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
