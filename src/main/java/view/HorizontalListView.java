package view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A horizontally scrolling row of an adapter's views, with item clicks.
 */
public class HorizontalListView extends Gallery {
    public HorizontalListView(Context context) {
        super(context);
    }

    /**
     * Used when the view is inflated from layout XML.
     */
    public HorizontalListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * All constructors only forward to Gallery; nothing is added to it.
     */
    public HorizontalListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
