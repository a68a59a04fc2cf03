/*
 * Handles a tap on a background pattern. It marks only that pattern selected, shows its bitmap in
 * the back image, and counts toward the interstitial ad counter shared with color taps.
 */
package lanvizo.photoeditorforinstapic;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.ArrayList;

import model.BackgroundItem;

class PatternItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    PatternItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Only the tapped index stays selected; every other item in patternList is cleared.
        for (int i = 0; i < this.activity.patternList.size(); i++) {
            boolean selected;
            ArrayList items = this.activity.patternList;
            if (i == position) {
                selected = true;
            } else {
                selected = false;
            }
            ((BackgroundItem)items.get(i)).selected = selected;
        }
        // The adapter gets the same list back so it redraws the selection marks.
        this.activity.patternAdapter.setItems(this.activity.patternList);
        // The bitmap covers any background color left by a color tap; unlike that path,
        // reloadPending is not set here.
        this.activity.backImage.setImageBitmap(((BackgroundItem)this.activity.patternList.get(position)).bitmap);
        this.activity.backImage.invalidate();
        // The counter is shared with color taps: for example, 10 color taps then 5 pattern taps
        // reach 15, which resets it to 0 and loads an ad.
        this.activity.selectedIndex++;
        Log.e("adCount - ", this.activity.selectedIndex+ "");
        // every 15th selection loads a new interstitial ad
        if (this.activity.selectedIndex == 15) {
            Log.e("In adCount - ", this.activity.selectedIndex+ "");
            this.activity.selectedIndex = 0;
            this.activity.interstitialAd.loadAd(this.activity.adRequest);
        }
    }
}
