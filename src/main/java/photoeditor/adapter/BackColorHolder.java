/*
 * Keeps the swatch and frame views of one color row, so a recycled row is rebound without
 * searching its layout again.
 */
package photoeditor.adapter;

import android.view.View;
import android.widget.ImageView;

public class BackColorHolder {
    final BackColorAdapter adapter;
    ImageView image;
    View backView;

    public BackColorHolder(BackColorAdapter adapter) {
        this.adapter = adapter;
    }
}
