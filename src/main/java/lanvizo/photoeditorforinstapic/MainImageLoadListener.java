/*
 * When the image loader finishes the editor's photo, stores that same Bitmap object as AppState's
 * edited, original and overlay bitmaps. All three fields then hold one shared instance until
 * something replaces one of them.
 */
package lanvizo.photoeditorforinstapic;

import android.graphics.Bitmap;
import android.view.View;

import util.AppState;

class MainImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final MainActivity activity;

    MainImageLoadListener(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

        AppState.editedBitmap = loadedImage;
        AppState.originalBitmap = loadedImage;

        AppState.overlayBitmap = loadedImage;
    }
}
