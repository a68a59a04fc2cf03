package model;

/**
 * A font, by its file name under assets/fonts.
 */
public class FontItem {
    /**
     * Only the file name; the fonts folder is not part of it.
     */
    public String fileName;

    public FontItem(String fileName) {
        this.fileName = fileName;
    }
}
