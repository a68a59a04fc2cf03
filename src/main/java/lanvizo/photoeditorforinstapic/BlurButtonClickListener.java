/*
 * Toggles the blur panel on the main editor and hides the background panel along with its color
 * and pattern lists. On the first use after a background color change, it rebuilds the blur effect
 * from the edited bitmap. It then shows the blurred result in the back image.
 */
package lanvizo.photoeditorforinstapic;

import android.view.View;

import effect.BlurEffect;
import util.AppState;

class BlurButtonClickListener implements View.OnClickListener {
    final MainActivity activity;

    BlurButtonClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity.blurView.getVisibility() == View.VISIBLE) {
            this.activity.blurView.setVisibility(View.GONE);
        } else {
            this.activity.blurView.setVisibility(View.VISIBLE);
        }
        if (this.activity.backgroundView.getVisibility() == View.VISIBLE) {
            this.activity.backgroundView.setVisibility(View.GONE);
            if (this.activity.viewColorList.getVisibility() == View.VISIBLE) {
                this.activity.viewColorList.setVisibility(View.GONE);
            }
            if (this.activity.viewBackList.getVisibility() == View.VISIBLE) {
                this.activity.viewBackList.setVisibility(View.GONE);
            }
        }
        // reloadPending is set by a background color tap, so the effect is rebuilt here to blur
        // the current edited bitmap, with slider and radius both reset to 30.
        if (this.activity.reloadPending) {
            this.activity.selectedItem = new BlurEffect(AppState.editedBitmap);
            this.activity.blurseekbar.setProgress(30);
            this.activity.selectedItem.setRadius(30);
            this.activity.reloadPending = false;
        }
        // Runs even when the panel is being hidden, so selectedItem must already be set, either by
        // the branch above or earlier.
        this.activity.backImage.setImageBitmap(this.activity.selectedItem.getBlurredBitmap());
    }
}
