package util;

import android.content.Context;

public class ColorUtils {
    /**
     * The colour of a colour resource.
     */
    public static int getColor(Context context, int colorId) {
        // The one-argument getColor ignores the theme; an id that is not a colour resource throws.
        return context.getResources().getColor(colorId);
    }
}
