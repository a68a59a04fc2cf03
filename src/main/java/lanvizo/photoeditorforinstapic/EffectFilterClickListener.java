/*
 * Handles a tap on a filter thumbnail. It counts the tap and marks only that item selected. It
 * then runs the matching GPUImage filter on the overlay bitmap and passes the result to
 * EffectResultCallback for display.
 */
package lanvizo.photoeditorforinstapic;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.Collections;

import model.EffectItem;
import util.AppState;

class EffectFilterClickListener implements AdapterView.OnItemClickListener {
    final EffectActivity activity;

    EffectFilterClickListener(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int index, long id) {
        // position counts taps rather than holding a list index; reaching 2 only writes a log line
        // and nothing else happens here.
        this.activity.position = 1 + this.activity.position;
        Log.e("adCount - ", this.activity.position + "");
        if (this.activity.position == 2) {
            Log.e("In adCount - ", this.activity.position + "");
        }
        for (int i = 0; i < this.activity.effectItems.size(); i++) {
            boolean selected;
            ArrayList items = this.activity.effectItems;
            if (i == index) {
                selected = true;
            } else {
                selected = false;
            }
            ((EffectItem)items.get(i)).selected = selected;
        }
        this.activity.effectAdapter.setItems(this.activity.effectItems);
        // index must be valid for filterItems, which has to line up with effectItems so the tapped
        // thumbnail and the applied filter match.
        jp.co.cyberagent.android.gpuimage.GPUImageFilter filter = (jp.co.cyberagent.android.gpuimage.GPUImageFilter)this.activity.filterItems.get(index);
        // Wrapping the single filter in a singleton list reuses the multi-filter call, and the
        // callback receives the filtered bitmap.
        jp.co.cyberagent.android.gpuimage.GPUImage.getBitmapForMultipleFilters(AppState.overlayBitmap, Collections.singletonList(filter), new EffectResultCallback(this));
    }
}
