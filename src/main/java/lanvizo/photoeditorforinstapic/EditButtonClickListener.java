/*
 * Opens the font dialog from the editor, first closing whichever tool panel is open.
 */
package lanvizo.photoeditorforinstapic;

import android.view.View;

class EditButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    EditButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // At most one branch runs: blur is closed if shown; otherwise the background panel is
        // closed along with at most one of its lists, checking the pattern list before the color
        // list.
        if (this.activity.blurView.getVisibility() == View.VISIBLE) {
            this.activity.blurView.setVisibility(View.GONE);
        } else if (this.activity.backgroundView.getVisibility() == View.VISIBLE) {
            this.activity.backgroundView.setVisibility(View.GONE);
            if (this.activity.viewBackList.getVisibility() == View.VISIBLE) {
                this.activity.viewBackList.setVisibility(View.GONE);
            } else if (this.activity.viewColorList.getVisibility() == View.VISIBLE) {
                this.activity.viewColorList.setVisibility(View.GONE);
            }
        }
        // The dialog receives the same color list that backs the background colors, plus the font
        // list.
        this.activity.showFontDialog(this.activity.myPaticularColor, this.activity.fontList);
    }
}
