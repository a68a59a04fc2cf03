/*
 * Runs when a sticker is selected. It shows the control handles on each sticker in
 * MainActivity.textItems that reports itself active and hides them on the rest, using the same
 * loop as the code that adds stickers.
 */
package lanvizo.photoeditorforinstapic;

import view.StickerSelectListener;

class ControlVisibilityCallback implements StickerSelectListener {
    final MainActivity activity;

    ControlVisibilityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStickerSelected() {
        for (int i = 0; i < activity.textItems.size(); i++) {
            if (activity.textItems.get(i).isActiveSticker()) {
                activity.textItems.get(i).setControlItemsHidden(false);
            } else {
                activity.textItems.get(i).setControlItemsHidden(true);
            }
        }
    }
}
