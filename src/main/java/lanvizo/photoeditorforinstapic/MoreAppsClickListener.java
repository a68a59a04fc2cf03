/*
 * Opens the developer's store page in a viewer, logging a More Apps screen view to Analytics
 * first.
 */
package lanvizo.photoeditorforinstapic;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class MoreAppsClickListener implements View.OnClickListener {
    final PhotoPickActivity activity;

    MoreAppsClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The screen name is set before send so that this hit is recorded under More Apps.
        this.activity.tracker.setScreenName("More Apps");
        this.activity.tracker.send(new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder().build());
        // The developer id is read from the account string resource and appended to the store
        // query.
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=" + this.activity.getResources().getString(R.string.account));
        Intent intent = new Intent(Intent.ACTION_VIEW,
                uri);
        try {
            this.activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/developer?id="
                            + this.activity.getResources().getString(R.string.account))));
        }
    }
}
