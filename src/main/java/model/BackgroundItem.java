package model;

import android.graphics.Bitmap;

/**
 * A background pattern loaded from the assets.
 */
public class BackgroundItem {
    /**
     * The asset file name, for example "10.png".
     */
    public String name;
    public Bitmap bitmap;
    public boolean selected;
}
