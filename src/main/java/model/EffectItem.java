package model;

import android.graphics.Bitmap;

/**
 * A filter thumbnail of the effect list.
 */
public class EffectItem {
    /**
     * No constructor: callers fill in the fields after creating the item.
     */
    public Bitmap bitmap;
    public boolean selected;
}
