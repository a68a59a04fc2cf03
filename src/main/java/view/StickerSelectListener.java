package view;

/**
 * Told when a sticker on the canvas is touched.
 */
public interface StickerSelectListener {
    /**
     * Called on every touch down, after the sticker has been brought to the front.
     */
    void onStickerSelected();
}
