/*
 * Keeps the image and frame views of one background row for reuse when the row is recycled.
 */
package photoeditor.adapter;

import android.view.View;
import android.widget.ImageView;

public class BackgroundHolder {
    final BackgroundAdapter adapter;
    ImageView image;
    View colorView;


    public BackgroundHolder(BackgroundAdapter adapter) {
        this.adapter = adapter;
    }
}
