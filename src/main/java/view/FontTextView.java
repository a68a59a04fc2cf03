/*
 * Replaces the typeface of every instance with Roboto-Regular from the app's assets. Each of the
 * three constructors calls applyFont after the parent constructor. The font is loaded again for
 * every view.
 */
package view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {
    public FontTextView(Context context) {
        super(context);
        applyFont();
    }

    public FontTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyFont();
    }

    public FontTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        applyFont();
    }

    public static Typeface getRobotoTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "Roboto-Regular.ttf");
    }

    /**
     * Skipped in edit mode, when a layout editor renders the view and app assets may not be
     * loadable.
     */
    public void applyFont() {
        if (!isInEditMode()) {
            setTypeface(getRobotoTypeface(getContext()));
        }
    }
}
