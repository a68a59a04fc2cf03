package model;

import android.graphics.Bitmap;

/**
 * An emoji sticker loaded from the assets, and whether it is picked in the sticker dialog.
 */
public class PhotoItem {
    public String name;
    public Bitmap bitmap;
    /**
     * Starts false; nothing here records the order in which stickers are picked.
     */
    public boolean checked;
}
