package model;

/**
 * A colour of the background and text colour lists, as a "#RRGGBB" string.
 */
public class BackColorItem {
    public String color;
    /**
     * Nothing here keeps a single item selected; users of the list must clear the others.
     */
    public boolean selected;

    public BackColorItem(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }
}
