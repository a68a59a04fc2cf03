/*
 * Supplies a list widget with one row per effect item, each showing the item's bitmap thumbnail
 * above a strip. The strip is white when the item is selected and the dialog color otherwise. It
 * takes an Activity and resolves the strip colors through that activity's resources on every bind.
 * setItems copies the given list and triggers a redraw, and getView reuses recycled rows through
 * an EffectHolder kept in the view's tag.
 */
package photoeditor.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import model.EffectItem;
import lanvizo.photoeditorforinstapic.R;

public class EffectAdapter extends BaseAdapter {

    private ArrayList items = new ArrayList();
    private LayoutInflater inflater;
    private Activity activity;

    public EffectAdapter(Activity ctx) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        activity=ctx;
    }

    /**
     * Returns the stored object itself, so a caller can toggle its selected flag and then request
     * a redraw.
     */
    public EffectItem getEffect(int position) {
        return (EffectItem) items.get(position);

    }

    public void setItems(ArrayList items) {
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
        return getEffect(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EffectHolder holder;
        if (convertView == null) {
            holder = new EffectHolder(this);
            convertView = inflater.inflate(R.layout.item_effect, null);
            holder.image=(ImageView)convertView.findViewById(R.id.imgthumb);
            holder.layout=(LinearLayout)convertView.findViewById(R.id.lnrlayout);
            // The layout and strip are looked up once here; on later binds only the image and
            // strip color change.
            holder.colorView=convertView.findViewById(R.id.viewly);
            convertView.setTag(holder);
        } else {
            holder = (EffectHolder) convertView.getTag();
        }
        try {

            // setImageBitmap with null empties the thumbnail.
            holder.image.setImageBitmap(((EffectItem) items.get(position)).bitmap);
            if (((EffectItem) items.get(position)).selected) {
                // getColor on resources throws if the id is missing, and the catch then leaves the
                // strip as it was.
                holder.colorView.setBackgroundColor(activity.getResources().getColor(R.color.white));
            } else {
                holder.colorView.setBackgroundColor(activity.getResources().getColor(R.color.dialog_color));
            }

        } catch (Exception ignored) {
        }
        return convertView;
    }
}
