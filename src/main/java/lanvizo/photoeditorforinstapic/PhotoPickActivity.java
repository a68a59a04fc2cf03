/*
 * Start screen where the user chooses a photo source, with each option layout wired to its own
 * listener in setupViews. onActivityResult handles the camera's return: it resolves the captured
 * file, puts its path in ImageLoaderUtils.selectedImagePath, starts MainActivity and finishes this
 * screen. Back must be pressed twice, tracked through BusyFlag, before the screen closes. The
 * screen is reported to Google Analytics on create.
 */
package lanvizo.photoeditorforinstapic;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.File;

import util.AnalyticApp;
import util.BusyFlag;
import util.ImageLoaderUtils;
import util.UriUtils;

public class PhotoPickActivity extends BaseActivity {


    LinearLayout moreAppsLayout;
    LinearLayout myWorkLayout;
    LinearLayout galleryLayout;

    LinearLayout cameraLayout;
    LinearLayout pickLayout1;
    LinearLayout pickLayout2;
    LinearLayout pickLayout3;

    ImageView bannerImage;

    com.google.android.gms.analytics.Tracker tracker;
    AnalyticApp analyticApp;

    private String tag = "PickPhotoActivity";


    // click listener
    View.OnClickListener pickClickListener = new OpenGalleryClickListener( this);

    // file capture
    File photoFile;

    public void setupViews() {
        moreAppsLayout = (LinearLayout) findViewById(R.id.lymoreapps);
        myWorkLayout = (LinearLayout) findViewById(R.id.lymywork);

        galleryLayout = (LinearLayout) findViewById(R.id.lygallery);
        cameraLayout = (LinearLayout) findViewById(R.id.lycamera);
        pickLayout1 = (LinearLayout) findViewById(R.id.lypick1);
        pickLayout2 = (LinearLayout) findViewById(R.id.lypick2);

        pickLayout3 = (LinearLayout) findViewById(R.id.lypick3);

        bannerImage = (ImageView) findViewById(R.id.imgbanner);

        // The three pick layouts share one OpenGalleryClickListener instance; the gallery layout
        // gets a separate one.
        pickLayout1.setOnClickListener(pickClickListener);
        pickLayout2.setOnClickListener(pickClickListener);
        pickLayout3.setOnClickListener(pickClickListener);

        galleryLayout.setOnClickListener(new OpenGalleryClickListener(this));
        cameraLayout.setOnClickListener(new CameraCaptureClickListener(this));
        myWorkLayout.setOnClickListener(new OpenAlbumsClickListener(this));
        moreAppsLayout.setOnClickListener(new MoreAppsClickListener(this));
    }

    @SuppressLint("ShowToast")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            Log.e("", "requestCode" + requestCode);
            // A 102 result that carries data is not handled here; every other code goes on to the
            // checks below.
            if (requestCode != 102 || intent == null) {
                // 103 returns from the camera capture
                if (requestCode == 103) {
                    // Any exception while resolving the file is caught and ignored, so the user
                    // stays on this screen.
                    try {

                        Log.e(tag, "Capture Ok");
                        // When no capture file is known or it was not written, the path is rebuilt
                        // from the returned intent's data URI through UriUtils.
                        if (photoFile == null || !photoFile.exists()) {
                            Uri uri = intent.getData();

                            String filePath = UriUtils.getPath(
                                    getApplicationContext(), uri);
                            photoFile = new File(filePath);

                        }

                        // Only an existing file leads to the editor; otherwise nothing else
                        // happens.
                        if (photoFile != null && photoFile.exists()) {
                            Intent mainIntent = new Intent(getApplicationContext(),
                                    MainActivity.class);
                            // The chosen path travels through this shared static field; the intent
                            // carries no extras.
                            ImageLoaderUtils.selectedImagePath = photoFile
                                    .getAbsolutePath();
                            startActivity(mainIntent);
                            // Finishing removes this screen from the back stack, so Back from the
                            // editor does not return here.
                            finish();
                        }
                    } catch (Exception e) {
                    }
                } else {
                    // Any other code, including 102 without data, only asks the user to pick
                    // again.
                    Toast.makeText(getApplicationContext(), "Please select your photo", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    @Override
    public void onBackPressed() {
        // A press while BusyFlag reports busy closes the screen. An earlier press marks it busy
        // with 3000 and shows the prompt, so only the second press exits.
        if (BusyFlag.isBusy())
            super.onBackPressed();
        else {
            BusyFlag.markBusy(3000);
            Toast.makeText(getApplicationContext(), "Tap Again to exit", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pickphoto);
        setupViews();
        analyticApp = (AnalyticApp) getApplication();
        tracker = analyticApp.getTracker();
        tracker.setScreenName("Photo Pick");
        // Send the activity creation hit.
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());

    }

}
