/*
 * Switches the sticker grid to emojiList2 and sets dialogOpen to false.
 * ToggleSelectionItemClickListener then reads tapped positions as indexes into emojiList2.
 */
package lanvizo.photoeditorforinstapic;

import android.view.View;

class ShowSecondaryListClickListener implements View.OnClickListener {
    final MainActivity activity;

    ShowSecondaryListClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.stickerAdapter.setItems(activity.emojiList2);
        activity.stickerAdapter.notifyDataSetChanged();
        activity.dialogOpen = false;
    }
}
