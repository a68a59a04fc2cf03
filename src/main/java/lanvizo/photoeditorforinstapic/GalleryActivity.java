/*
 * Shows every image in the device's external media store in a grid, newest first, and loads a
 * full-screen interstitial ad. setupViews builds the grid and adapter and fills them through
 * loadImages before attaching GalleryItemClickListener. onCreate then sets up the ad and reports
 * the screen to Google Analytics. GalleryAdListener receives the ad events, and showInterstitialAd
 * shows the ad only once it has loaded.
 */
package lanvizo.photoeditorforinstapic;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

import photoeditor.adapter.GalleryAdapter;
import util.AnalyticApp;

public class GalleryActivity extends BaseActivity {
    // view elements
    GridView gridView;

    GalleryAdapter adapter;

    // admob interstitial ad
    com.google.android.gms.ads.InterstitialAd interstitialAd;
    // request admob interstitial full screen
    AdRequest adRequest;
    private String tag="GalleryActivity";
    AnalyticApp analyticApp;
    com.google.android.gms.analytics.Tracker tracker;
    /**
     * Path strings in the cursor's order, so grid position i maps to the i-th most recently
     * modified image.
     */
    ArrayList photoPaths=new ArrayList();


    AdapterView.OnItemClickListener itemClickListener = new GalleryItemClickListener(this);
    // show interstitial ad
     final void showInterstitialAd() {
        // Shows only an ad that has finished loading; otherwise the call does nothing.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
    /// set up views from xml
    public void setupViews() {
        gridView = (GridView)findViewById(R.id.gridview);

        // The adapter must exist before loadImages hands it the list.
        adapter=new GalleryAdapter(getApplicationContext());
        gridView.setAdapter(adapter);
        // load device photos
        loadImages();
        gridView.setOnItemClickListener(itemClickListener);
    }

    // setup admob full screen interstitial ad
    public void setupAd() {
        // interstitial ad
        interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        // load adRequest
        adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd has started the request.
        interstitialAd.setAdListener(new GalleryAdListener(this));
    }
    public void loadImages()
    {
        // Only the DATA column, which holds the file path, is requested.
        String[] projection = { MediaStore.Images.Media.DATA };
        // Sorting on date_modified DESC puts the most recently changed images first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, "date_modified DESC");

        // A null cursor leaves the list empty, but the adapter still receives it below.
        if(cursor!=null)
        {
            for(int i=0;i<cursor.getCount();i++)
            {
                // Rows are visited by index from 0 to getCount() - 1, and each row's path is added
                // as it is.
                cursor.moveToPosition(i);
                int columnIndex=cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                String path=cursor.getString(columnIndex);
                try {
                    photoPaths.add(path);
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
            // The cursor is closed only after all rows have been copied into photoPaths.
            cursor.close();
        }
        adapter.setItems(photoPaths);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gallery);
        setupViews();
        setupAd();
        analyticApp=(AnalyticApp)getApplication();
        tracker = analyticApp.getTracker();
        tracker.setScreenName("Gallery View");
        // Send the activity creation hit.
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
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
