/*
 * Closes the share screen when its close control is tapped, returning to the activity beneath it
 * on the stack.
 */
package lanvizo.photoeditorforinstapic;

import android.view.View;

class CloseShareClickListener implements View.OnClickListener {
    final ShareActivity activity;

    CloseShareClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
