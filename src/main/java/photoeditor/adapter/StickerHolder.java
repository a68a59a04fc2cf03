/*
 * Keeps the sticker image and check-mark views of one sticker row.
 */
package photoeditor.adapter;

import android.widget.ImageView;

public class StickerHolder {
    final StickerAdapter adapter;
    ImageView image;
    ImageView mark;


    public StickerHolder(StickerAdapter adapter) {
        this.adapter = adapter;
    }
}
