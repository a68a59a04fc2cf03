/*
 * Keeps the thumbnail, container and strip views of one effect row.
 */
package photoeditor.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class EffectHolder {
    final EffectAdapter adapter;
    ImageView image;
    LinearLayout layout;
    View colorView;
    public EffectHolder(EffectAdapter adapter) {
        this.adapter = adapter;
    }
}
