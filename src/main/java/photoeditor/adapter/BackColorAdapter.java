/*
 * Supplies a list widget with one row per color item: each row paints a swatch with the item's
 * color string and a frame behind it, which turns white when the item is selected and otherwise
 * matches the swatch. setItems copies the caller's list into the adapter's own list and asks for a
 * redraw, and getView then reads that list by position. Each row view keeps a BackColorHolder in
 * its tag, so the child lookups run only when a row is first inflated and recycled rows reuse
 * them.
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
import util.ColorUtils;

public class BackColorAdapter extends BaseAdapter {

    private ArrayList items = new ArrayList();
    private LayoutInflater inflater;
    private Context context;

    public BackColorAdapter(Context ctx) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context=ctx;
    }

    /**
     * Casts the element at the position, so a position outside 0..getCount()-1 throws
     * IndexOutOfBoundsException and an element of another type throws ClassCastException.
     */
    public BackColorItem getBackColor(int position) {
        return (BackColorItem) items.get(position);

    }

    public void setItems(ArrayList items) {
        // Clearing comes first, so a null argument makes addAll throw after the old rows are gone;
        // the adapter then stays empty and the redraw below still runs.
        try {
            this.items.clear();
            this.items.addAll(items);
        } catch (Exception e) {
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getBackColor(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the index, so a row's id changes whenever setItems changes the order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BackColorHolder holder;
        if (convertView == null) {
            holder = new BackColorHolder(this);
            // Inflated without a parent; the list attaches the returned view itself.
            convertView = inflater.inflate(R.layout.item_backcolor, null);
            holder.image=(ImageView)convertView.findViewById(R.id.imgebackColor);
            holder.backView=convertView.findViewById(R.id.viewHorizontalBack);
            convertView.setTag(holder);
        } else {
            holder = (BackColorHolder) convertView.getTag();
        }
        try {
            // parseColor accepts strings such as "#FF0000" (opaque red) or "#80FF0000"
            // (half-transparent red); an unrecognised string throws, and the catch leaves a
            // recycled row showing its previous colors.
            holder.image.setBackgroundColor(Color.parseColor(((BackColorItem) items.get(position)).color));
            if (((BackColorItem) items.get(position)).selected) {
                holder.backView.setBackgroundColor(ColorUtils.getColor(context, R.color.white));
            } else {
                holder.backView.setBackgroundColor(Color.parseColor(((BackColorItem) items.get(position)).color));
            }
        } catch (Exception ignored) {
        }
        return convertView;
    }
}
