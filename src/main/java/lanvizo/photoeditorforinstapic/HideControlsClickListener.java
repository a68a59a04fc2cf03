/*
 * Hides the control handles on every sticker in MainActivity.textItems, and only then starts a
 * SaveImageTask for the activity.
 */
package lanvizo.photoeditorforinstapic;

import android.view.View;

class HideControlsClickListener implements View.OnClickListener {
    final MainActivity activity;

    HideControlsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < activity.textItems.size(); i++) {
            activity.textItems.get(i).setControlItemsHidden(true);
        }
        new SaveImageTask(activity).execute();
    }
}
