/*
 * Keeps the label and container views of one font row.
 */
package photoeditor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

public class FontHolder {
    final FontAdapter adapter;
    TextView text;
    LinearLayout layout;

    public FontHolder(FontAdapter adapter) {
        this.adapter = adapter;
    }
}
