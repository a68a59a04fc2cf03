/*
 * Handles a tap on a background color. It marks only that color selected, clears any back image
 * bitmap and paints the background with the color, and flags the blur for rebuild. It also counts
 * taps toward an interstitial ad.
 */
package lanvizo.photoeditorforinstapic;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ColorItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;
    ColorItemClickListener(MainActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Only the tapped position ends up selected; every other color is cleared.
        for (int j = 0; j < activity.myPaticularColor.size(); j++) {
            if (j == position) {
                activity.myPaticularColor.get(j).selected = true;
            } else {
                activity.myPaticularColor.get(j).selected = false;
            }
        }
        activity.backgroundAdapter.setItems(activity.myPaticularColor);
        // The bitmap is cleared first because it would otherwise cover the background color set
        // below.
        activity.backImage.setImageBitmap(null);


        // Color.parseColor throws IllegalArgumentException if the stored string is not a valid
        // color such as #RRGGBB.
        activity.backImage.setBackgroundColor(Color.parseColor(this.activity.myPaticularColor.get(position).color));
        activity.backImage.invalidate();
        // Makes the blur button build a fresh BlurEffect from the edited bitmap on its next tap.
        activity.reloadPending = true;
        // selectedIndex is shared with pattern taps, so color and pattern selections add to one
        // count.
        activity.selectedIndex++;
        Log.e("adCount - ", activity.selectedIndex + "");
        // every 15th selection loads a new interstitial ad
        if (activity.selectedIndex == 15) {
            Log.e("In adCount - ", activity.selectedIndex + "");
            activity.selectedIndex = 0;
            activity.interstitialAd.loadAd(activity.adRequest);
        }
    }
}
