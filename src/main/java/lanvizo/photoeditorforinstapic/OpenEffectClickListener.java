/*
 * Opens the effect screen for the current image, first hiding every tool panel and list.
 */
package lanvizo.photoeditorforinstapic;

import android.content.Intent;
import android.view.View;

import util.AppState;

class OpenEffectClickListener implements View.OnClickListener {
    final MainActivity activity;

    OpenEffectClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.blurView.setVisibility(View.GONE);
        this.activity.backgroundView.setVisibility(View.GONE);
        this.activity.viewBackList.setVisibility(View.GONE);
        this.activity.viewColorList.setVisibility(View.GONE);
        Intent intent = new Intent(this.activity.getApplicationContext(), EffectActivity.class);
        // The path goes through AppState rather than the intent, so it must be set before the
        // activity starts.
        AppState.currentImagePath = this.activity.currentImagePath;
        // Request code 102 lets the editor recognize the effect screen's result.
        this.activity.startActivityForResult(intent, 102);
    }
}
