/*
 * Places every sticker picked in the sticker dialog onto the canvas when the user confirms. Each
 * entry of MainActivity.stickerSelection becomes a StickerView that is added to canvasSticker and
 * textItems. The selection list and the adapter's checks are then cleared and the dialog closes,
 * so the next opening starts with nothing picked.
 */
package lanvizo.photoeditorforinstapic;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import util.AppState;
import view.StickerView;

class ApplySelectionClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    ApplySelectionClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < activity.stickerSelection.size(); i++) {
            // Marks these as image stickers, unlike the text stickers made by
            // AddTextClickListener.
            AppState.textSticker = false;
            StickerView iv_text_tem = new StickerView(activity);

            iv_text_tem.setImage(new BitmapDrawable(activity.getResources(), activity.stickerSelection.get(i).bitmap));
            iv_text_tem.setStickerSelectListener(activity.stickerSelectListener);
            activity.canvasSticker.addView(iv_text_tem);

            activity.textItems.add(iv_text_tem);
            // Runs after each addition and resets the handles on every sticker on the canvas, not
            // only the new one.
            for (int index = 0; index < activity.textItems.size(); index++) {
                if (activity.textItems.get(index).isActiveSticker()) {
                    activity.textItems.get(index).setControlItemsHidden(false);
                } else {
                    activity.textItems.get(index).setControlItemsHidden(true);
                }
            }
        }
        // Clearing the selection here keeps already placed stickers from being added again on the
        // next confirm.
        activity.stickerSelection.clear();
        activity.stickerAdapter.clearSelection();
        dialog.dismiss();
    }
}
