/*
 * Keeps the image view of one gallery row.
 */
package photoeditor.adapter;

import android.widget.ImageView;

public class GalleryHolder {
    final GalleryAdapter adapter;
    ImageView image;

    public GalleryHolder(GalleryAdapter adapter) {
        this.adapter = adapter;
    }
}
