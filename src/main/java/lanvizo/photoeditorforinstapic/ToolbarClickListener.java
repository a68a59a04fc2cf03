/*
 * Dispatches taps on the editor's background toolbar by comparing the view with four fields. lay1
 * toggles the background panel, closing an open sublist first. lyback1 asks the gallery for a
 * photo, lyback2 shows the color list, and lyback3 reloads patterns from assets and shows the
 * pattern list.
 */
package lanvizo.photoeditorforinstapic;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import photoeditor.adapter.BackgroundAdapter;
import view.HorizontalListView;

class ToolbarClickListener implements View.OnClickListener {
    final MainActivity activity;

    ToolbarClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == this.activity.lay1) {
            // An open pattern or color list is closed back to the panel, and an open panel is
            // closed. A closed panel is opened, with blur hidden at the same time.
            if (this.activity.viewBackList.getVisibility() == View.VISIBLE) {
                this.activity.viewBackList.setVisibility(View.GONE);
                this.activity.backgroundView.setVisibility(View.VISIBLE);
            } else if (this.activity.viewColorList.getVisibility() == View.VISIBLE) {
                this.activity.viewColorList.setVisibility(View.GONE);
                this.activity.backgroundView.setVisibility(View.VISIBLE);
            } else if (this.activity.backgroundView.getVisibility() == View.VISIBLE) {
                this.activity.backgroundView.setVisibility(View.GONE);
            } else {
                this.activity.backgroundView.setVisibility(View.VISIBLE);
                this.activity.blurView.setVisibility(View.GONE);
            }
        } else if (view == this.activity.lyback1) {
            Intent intent = new Intent(this.activity.getApplicationContext(), GalleryActivity.class);
            // The getPhoto extra makes the gallery return with RESULT_OK instead of starting a new
            // editor, and request code 101 identifies that result.
            intent.putExtra("getPhoto", "getPhoto");
            this.activity.startActivityForResult(intent, 101);
        } else if (view == this.activity.lyback2) {
            // The shared background adapter is pointed at the color list on every tap before the
            // list is shown.
            this.activity.backgroundAdapter.setItems(this.activity.myPaticularColor);
            if (this.activity.viewColorList.getVisibility() == View.GONE) {
                this.activity.viewColorList.setVisibility(View.VISIBLE);
            }
        }  else if (view == this.activity.lyback3) {

            // Clearing first keeps repeated taps from appending duplicate patterns; the list,
            // adapter and item listener are all rebuilt on every tap.
            this.activity.patternList.clear();
            // Fills patternList from the asset folder named backgroud, using the second argument
            // as the path prefix.
            this.activity.loadImageAssets("backgroud", "backgroud/", this.activity.patternList);
            this.activity.secondaryList = (HorizontalListView)this.activity.findViewById(R.id.listpattern);
            this.activity.patternAdapter = new BackgroundAdapter(this.activity.getContext());
            this.activity.secondaryList.setAdapter(this.activity.patternAdapter);
            HorizontalListView listView = this.activity.secondaryList;
            AdapterView.OnItemClickListener listener = this.activity.patternItemClickListener;
            listView.setOnItemClickListener(listener);
            this.activity.patternAdapter.setItems(this.activity.patternList);
            if (this.activity.viewBackList.getVisibility() == View.GONE) {
                this.activity.viewBackList.setVisibility(View.VISIBLE);
            }
        }
    }
}
