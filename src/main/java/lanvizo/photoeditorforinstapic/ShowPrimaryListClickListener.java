/*
 * Switches the sticker grid to emojiList1 and sets dialogOpen to true.
 * ToggleSelectionItemClickListener then reads tapped positions as indexes into emojiList1.
 */
package lanvizo.photoeditorforinstapic;

import android.view.View;

class ShowPrimaryListClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShowPrimaryListClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stickerAdapter.setItems(activity.emojiList1);
        activity.stickerAdapter.notifyDataSetChanged();
        activity.dialogOpen = true;
    }
}
