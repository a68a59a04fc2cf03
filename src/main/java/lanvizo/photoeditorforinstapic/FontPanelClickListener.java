/*
 * Handles a click by closing the soft keyboard and making the font panel the visible one.
 */
package lanvizo.photoeditorforinstapic;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Does the reverse of ColorPanelClickListener: it shows the font panel and hides the colour panel.
 */
class FontPanelClickListener implements View.OnClickListener {
    final MainActivity activity;
    final LinearLayout colorPanel;
    final LinearLayout fontPanel;

    FontPanelClickListener(MainActivity mainActivity, LinearLayout linearLayout, LinearLayout linearLayout2) {
        this.activity = mainActivity;
        this.colorPanel = linearLayout;
        this.fontPanel = linearLayout2;
    }

    public void onClick(View view) {
        MainActivity.hideKeyboard(this.activity, view);
        this.colorPanel.setVisibility(View.GONE);
        this.fontPanel.setVisibility(View.VISIBLE);
        // Unlike the colour listener, the list comes from the activity's fontList at click time
        // rather than from a constructor argument.
        this.activity.fontAdapter.setItems(this.activity.fontList);
    }
}
