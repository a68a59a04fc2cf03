/*
 * Keeps the single swatch view of a color row.
 */
package photoeditor.adapter;

import android.widget.ImageView;

public class ColorHolder {
    final ColorAdapter adapter;
    ImageView image;

    public ColorHolder(ColorAdapter adapter) {
        this.adapter = adapter;
    }
}
