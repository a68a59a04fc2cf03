/*
 * Defers loading one album thumbnail: when run, it asks the activity's shared image loader to show
 * the file at the stored path in the given view.
 */
package lanvizo.photoeditorforinstapic;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

class AlbumImageLoadRunnable implements Runnable{
    final AlbumsActivity activity;
    final String path;
    final ImageView imageView;

    AlbumImageLoadRunnable(AlbumsActivity activity, String path, ImageView imageView) {
        this.activity = activity;
        this.path = path;
        this.imageView = imageView;
    }

    @Override
    public void run() {
        ImageLoader loader = this.activity.imageLoader;
        String uri = "file:///"+ this.path;
        ImageView target = this.imageView;
        loader.displayImage(uri, target);
    }

}
