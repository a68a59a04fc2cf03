/*
 * Deferred task that shows an image file in a view on the share screen, using the activity's image
 * loader.
 */
package lanvizo.photoeditorforinstapic;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

class LoadImageRunnable implements Runnable {
    final ShareActivity activity;
    final File imageFile;
    final ImageView imageView;

    LoadImageRunnable(ShareActivity activity, File imageFile, ImageView imageView) {
        this.activity = activity;
        this.imageFile = imageFile;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        ImageLoader loader = this.activity.imageLoader;
        String uri = "file:///".concat(this.imageFile.getPath());
        ImageView target = this.imageView;
        loader.displayImage(uri, target);
    }
}
