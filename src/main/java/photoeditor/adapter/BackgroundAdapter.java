/*
 * Supplies a list widget with one row per background item, showing the item's bitmap over a frame.
 * The frame is white for a selected item and the dialog color otherwise. setItems replaces the
 * adapter's own copy of the list and triggers a redraw, after which getView binds rows by
 * position. Each row view stores its BackgroundHolder in its tag, so the two child views are found
 * once per inflated row.
 */
package photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import model.BackgroundItem;
import lanvizo.photoeditorforinstapic.R;

public class BackgroundAdapter extends BaseAdapter {

    private ArrayList items = new ArrayList();
    private LayoutInflater inflater;
    Context context;

    public BackgroundAdapter(Context ctx) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context=ctx;
    }

    public BackgroundItem getBackground(int position) {
        return (BackgroundItem) items.get(position);

    }

    public void setItems(ArrayList items) {
        try {
            this.items.clear();
            // addAll copies only references, so later changes to the caller's list do not reach
            // the adapter, but the same item objects are shared.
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
        return getBackground(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BackgroundHolder holder;
        if (convertView == null) {
            holder = new BackgroundHolder(this);
            // Uses the same child ids as the color rows but a different layout, so holders from
            // the two adapters are not interchangeable.
            convertView = inflater.inflate(R.layout.item_backgroud, null);
            holder.image=(ImageView)convertView.findViewById(R.id.imgebackColor);
            holder.colorView=convertView.findViewById(R.id.viewHorizontalBack);
            convertView.setTag(holder);
        } else {
            holder = (BackgroundHolder) convertView.getTag();
        }
        try {

            // A null bitmap clears the image, so recycled rows do not keep an old picture in that
            // case.
            holder.image.setImageBitmap(((BackgroundItem) items.get(position)).bitmap);
            // The frame color is set in both branches because a recycled row may still carry the
            // other state.
            if (((BackgroundItem) items.get(position)).selected) {
                holder.colorView.setBackgroundColor(context.getResources().getColor(R.color.white));
            } else {
                holder.colorView.setBackgroundColor(context.getResources().getColor(R.color.dialog_color));
            }

        } catch (Exception ignored) {
        }
        return convertView;
    }
}
