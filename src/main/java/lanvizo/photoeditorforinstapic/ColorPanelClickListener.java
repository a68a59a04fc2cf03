/*
 * Handles a click by closing the soft keyboard, showing the colour panel and hiding the font
 * panel. It then loads the colour list captured at construction into the activity's colorAdapter.
 */
package lanvizo.photoeditorforinstapic;

import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

class ColorPanelClickListener implements View.OnClickListener {
    final MainActivity activity;
    final LinearLayout colorPanel;
    final LinearLayout fontPanel;
    /**
     * Raw list handed to colorAdapter on every click, so its contents at click time are what the
     * panel shows.
     */
    final ArrayList colors;

    ColorPanelClickListener(MainActivity mainActivity, LinearLayout linearLayout, LinearLayout linearLayout2, ArrayList arrayList) {
        this.activity = mainActivity;
        this.colorPanel = linearLayout;
        this.fontPanel = linearLayout2;
        this.colors = arrayList;
    }

    public void onClick(View view) {
        MainActivity.hideKeyboard(this.activity, view);
        this.colorPanel.setVisibility(View.VISIBLE);
        this.fontPanel.setVisibility(View.GONE);
        this.activity.colorAdapter.setItems(this.colors);
    }
}
