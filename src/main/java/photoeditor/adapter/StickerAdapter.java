/*
 * Supplies a list widget with one row per sticker, showing the sticker's bitmap and a mark that is
 * visible only while the item's checked flag is set. setItems copies the given list and triggers a
 * redraw. getView binds rows by position through a StickerHolder kept in each row's tag. Each bind
 * also stores the row's position in the image's tag, so code handling that image can find its
 * item.
 */
package photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

import model.PhotoItem;
import lanvizo.photoeditorforinstapic.R;

public class StickerAdapter extends BaseAdapter {

    private ArrayList items = new ArrayList();
    private LayoutInflater inflater;

    public StickerAdapter(Context ctx) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public PhotoItem getSticker(int position) {
        return (PhotoItem) items.get(position);
    }

    // Unselects every item; the returned list is always empty.
    public ArrayList clearSelection() {
        ArrayList selection = new ArrayList();
        // The cast assumes every element is a PhotoItem; any other element throws
        // ClassCastException.
        for (PhotoItem item : (ArrayList<PhotoItem>) items) {
            if (item.checked) {
                // No redraw is requested here, so the caller must call notifyDataSetChanged for
                // visible marks to disappear.
                item.checked = false;
            }
        }
        return selection;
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
        return getSticker(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StickerHolder holder;
        if (convertView == null) {
            holder = new StickerHolder(this);
            convertView = inflater.inflate(R.layout.item_sticker, null);
            holder.image = (ImageView) convertView.findViewById(R.id.imageview);
            holder.mark = (ImageView) convertView.findViewById(R.id.img_emmark);

            convertView.setTag(holder);
        } else {
            holder = (StickerHolder) convertView.getTag();
        }
        try {
            holder.image.setImageBitmap(((PhotoItem) items.get(position)).bitmap);
            if (((PhotoItem) items.get(position)).checked) {
                holder.mark.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the mark's space, so rows keep the same size whether or not they
                // are checked.
                holder.mark.setVisibility(View.INVISIBLE);
            }
            // The position is refreshed on every bind because a recycled image would otherwise
            // keep the index of its old row.
            holder.image.setTag(Integer.valueOf(position));
        } catch (Exception ignored) {

        }
        return convertView;
    }
}
