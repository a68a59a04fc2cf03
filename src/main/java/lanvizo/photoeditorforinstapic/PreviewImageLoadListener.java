package lanvizo.photoeditorforinstapic;

import android.graphics.Bitmap;
import android.view.View;

import util.AppState;

/**
 * Replaces only the edited bitmap, leaving the original and the overlay as they were.
 */
class PreviewImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final MainActivity activity;

    PreviewImageLoadListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        AppState.editedBitmap = loadedImage;
    }
}
