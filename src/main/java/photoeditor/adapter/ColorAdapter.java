/*
 * Supplies a list widget with one plain swatch per color item, filled from the item's color
 * string. Unlike the back-color list, it has no selection frame. setItems swaps in a copy of the
 * caller's list and triggers a redraw. getView inflates a row only when none is recycled, and it
 * keeps the swatch view in a ColorHolder attached to the row's tag.
 */
package photoeditor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import model.BackColorItem;
import lanvizo.photoeditorforinstapic.R;

public class ColorAdapter extends BaseAdapter {

    private ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    public ColorAdapter(Context ctx) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Reuses BackColorItem, so the same item objects can feed both this list and the back-color
     * list.
     */
    public BackColorItem getColor(int position) {
        return (BackColorItem) items.get(position);

    }

    public void setItems(ArrayList items) {
        try {
            this.items.clear();
            this.items.addAll(items);
        } catch (Exception e) {
        }
        // Runs even when copying failed, so the widget always re-reads getCount after this call.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getColor(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ColorHolder holder;
        if (convertView == null) {
            holder = new ColorHolder(this);
            convertView = inflater.inflate(R.layout.item_color, null);
            holder.image=(ImageView)convertView.findViewById(R.id.imcolor);
            convertView.setTag(holder);
        } else {
            holder = (ColorHolder) convertView.getTag();
        }
        try {
            // A color string that parseColor rejects throws here; the catch skips the row, leaving
            // its previous color in place.
            holder.image.setBackgroundColor(Color.parseColor(((BackColorItem) items.get(position)).color));

        } catch (Exception ignored) {

        }
        return convertView;
    }
}
