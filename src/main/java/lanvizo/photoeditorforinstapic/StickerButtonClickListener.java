/*
 * Opens the sticker dialog with the first emoji list, first closing whichever tool panel is open.
 */
package lanvizo.photoeditorforinstapic;

import android.view.View;

class StickerButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    StickerButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // At most one branch runs: blur is closed if shown; otherwise the background panel is
        // closed along with at most one of its lists, checking the pattern list first.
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
        this.activity.showStickerDialog(this.activity.emojiList1);
    }
}
