/*
 * Supplies a grid or list widget with one image per entry, where every entry is a string path
 * handed to Glide for loading. setItems copies the caller's list and triggers a redraw. getView
 * binds the recycled or new row's image through a GalleryHolder kept in the view's tag. The items
 * field is package-visible, so code in the same package can read it directly.
 */
package photoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import lanvizo.photoeditorforinstapic.R;

public class GalleryAdapter extends BaseAdapter {

    ArrayList items = new ArrayList();
    Context context;
    private LayoutInflater inflater;

    public GalleryAdapter(Context ctx) {
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        context = ctx;
    }

    /**
     * Entries are expected to be strings; any other type throws ClassCastException here.
     */
    public String getPath(int position) {
        return (String) items.get(position);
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
        return getPath(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GalleryHolder holder;
        if (convertView == null) {
            holder = new GalleryHolder(this);
            convertView = inflater.inflate(R.layout.item_gallery, null);
            holder.image = (ImageView) convertView.findViewById(R.id.imageview);
            convertView.setTag(holder);
        } else {
            holder = (GalleryHolder) convertView.getTag();
        }
        try {
            // Glide with the same target cancels any load still pending for a recycled row before
            // starting this one.
            String name = (String) items.get(position);
            // load the image as a 200x200 thumbnail
            Glide.with(context).load(name).centerCrop().override(200, 200).into(holder.image);

        } catch (Exception e) {
            // Errors are printed, not thrown, so one bad entry does not stop the list from
            // drawing.
            e.printStackTrace();
        }
        return convertView;
    }
}
