/*
 * Supplies a list widget with one row per font item, where each row shows the word "Font" rendered
 * in that item's typeface. The typeface is built from the app's assets every time a row is bound,
 * using the item's file name under the "fonts/" folder. setItems copies the given list and
 * triggers a redraw. A FontHolder stored in each row's tag keeps the text and container views.
 */
package photoeditor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import model.FontItem;
import lanvizo.photoeditorforinstapic.R;

public class FontAdapter extends BaseAdapter {

    private ArrayList items = new ArrayList();
    private LayoutInflater inflater;
    Context context;

    public FontAdapter(Context ctx) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context=ctx;
    }

    /**
     * Throws for a position out of range or an element that is not a FontItem.
     */
    public FontItem getFont(int position) {
        return (FontItem) items.get(position);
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
        return getFont(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FontHolder holder;
        if (convertView == null) {
            holder = new FontHolder(this);
            convertView = inflater.inflate(R.layout.item_font, null);
            holder.text=(TextView)convertView.findViewById(R.id.textview);
            holder.layout=(LinearLayout)convertView.findViewById(R.id.lnrlayout);
            convertView.setTag(holder);
        } else {
            holder = (FontHolder) convertView.getTag();
        }
        try {
            holder.text.setText("Font");
            // For a fileName of "a.ttf" this loads "fonts/a.ttf"; a missing asset throws, and the
            // catch keeps the row's previous typeface while the label still reads "Font".
            holder.text.setTypeface(Typeface.createFromAsset(context.getAssets(),"fonts/"+((FontItem) items.get(position)).fileName));
        } catch (Exception ignored) {
        }
        return convertView;
    }
}
