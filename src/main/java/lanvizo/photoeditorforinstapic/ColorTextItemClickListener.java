/*
 * Applies a tapped palette color to both the text being edited and its label, reading the color
 * string from the BackColorItem at that position.
 */
package lanvizo.photoeditorforinstapic;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import model.BackColorItem;

class ColorTextItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;
    final EditText text;
    final ArrayList items;
    final TextView label;

    ColorTextItemClickListener(MainActivity activity, EditText text, ArrayList items, TextView label) {
        this.activity = activity;
        this.text = text;
        this.items = items;
        this.label = label;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The raw-typed list entry is cast to BackColorItem, which throws ClassCastException for
        // any other type; an unparsable color throws IllegalArgumentException.
        this.text.setTextColor(Color.parseColor(((BackColorItem)this.items.get(position)).color));
        this.label.setTextColor(Color.parseColor(((BackColorItem)this.items.get(position)).color));
    }
}
