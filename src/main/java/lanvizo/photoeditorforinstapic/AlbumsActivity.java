/*
 * Lists the photos saved in the app's output folder and lets the user delete or share each one.
 * onCreate lays out the grid, fills photoPaths from AppState.rockyouFolderPath and passes the list
 * to a GalleryAdapter. A tap goes through AlbumItemClickListener to showImageOptionsDialog, whose
 * delete button goes through DeleteConfirmClickListener and whose share button uses
 * ShareDialogClickListener. The screen is reported to Google Analytics on create, start and stop.
 */
package lanvizo.photoeditorforinstapic;

import android.app.Dialog;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;

import photoeditor.adapter.GalleryAdapter;
import util.AnalyticApp;
import util.AppState;
import util.ImageLoaderUtils;

public class AlbumsActivity extends BaseActivity {

    GridView gridView;
    ImageLoader imageLoader;
    GalleryAdapter adapter;

    /**
     * Raw list of path strings in the folder's listing order; grid positions match its indexes,
     * which is how the tap listener and the dialog position find a photo.
     */
    ArrayList photoPaths = new ArrayList();

    AnalyticApp analyticApp;
    com.google.android.gms.analytics.Tracker tracker;
    // opens the options dialog for a tapped photo
    AdapterView.OnItemClickListener itemClickListener = new AlbumItemClickListener(this);

    // delete the photo file and refresh the media store
    void deletePhoto(String name) {

        File fdelete = new File(name);
        // A path that no longer exists is skipped silently, with no rescan.
        if (fdelete.exists()) {
            fdelete.delete();
            // Rescanning the deleted path lets the media store update its entry;
            // DeleteScanCompletedListener is told when the scan finishes.
            MediaScannerConnection.scanFile(getApplicationContext(), new String[]{
                            name
                    },
                    null,
                    new DeleteScanCompletedListener(this)
            );

        }
    }

    /// show image option
    final void showImageOptionsDialog(final String path, final int _position) {
        // custom dialog
        final Dialog dialog = new Dialog(this);
        Window window = dialog.getWindow();
        // The title feature is requested before setContentView, which Android requires for window
        // features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_saveimage);
        // The transparent window background leaves only the dialog layout's own drawing visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        ImageView imgFrame = (ImageView) window.findViewById(R.id.dialog_image);
        LinearLayout lydelete = (LinearLayout) window.findViewById(R.id.lydelete);
        LinearLayout lyshare = (LinearLayout) window.findViewById(R.id.lyshare);
        // Posting defers the image load to a later pass of the UI thread, after dialog.show()
        // below has run.
        imgFrame.post(new AlbumImageLoadRunnable(this, path, imgFrame));
        // handle delete button
        lydelete.setOnClickListener(new DeleteConfirmClickListener(this, path, _position, dialog));
        // handle share button
        lyshare.setOnClickListener(new ShareDialogClickListener(this, dialog));
        // show dialog
        dialog.show();


    }

    private void loadPhotos() {
        // If the folder is missing, the user sees a toast and the grid stays empty.
        File targetDirector = new File(AppState.rockyouFolderPath);// path
        if (targetDirector.exists()) {
            // Every entry is added, directories included, with no filter on file type.
            for (File file : targetDirector.listFiles()) {
                String _mPath = file.getPath();
                photoPaths.add(_mPath);
            }
            // Needs the adapter created in setupViews, which is why onCreate calls setupViews
            // before loadPhotos.
            adapter.setItems(photoPaths);

        } else {
            showToast("Not photo yet", Toast.LENGTH_LONG);
        }
    }

    // setup views
    public void setupViews() {
        imageLoader = ImageLoaderUtils.initImageLoader(getApplicationContext());

        gridView = (GridView) findViewById(R.id.gridview);
        adapter = new GalleryAdapter(getApplicationContext());
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(itemClickListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_albums);
        // setupViews creates the adapter that loadPhotos fills, so this order must stay.
        setupViews();
        loadPhotos();
        analyticApp = (AnalyticApp) getApplication();
        tracker = analyticApp.getTracker();
        tracker.setScreenName("Albums Activity");
        // Send the activity creation hit.
        tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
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
