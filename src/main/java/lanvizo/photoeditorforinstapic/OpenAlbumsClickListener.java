/*
 * Starts the albums screen from the photo picker with a plain intent; no result is requested.
 */
package lanvizo.photoeditorforinstapic;

import android.content.Intent;
import android.view.View;

class OpenAlbumsClickListener implements View.OnClickListener {
    final PhotoPickActivity activity;

    OpenAlbumsClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.getContext(), AlbumsActivity.class);
        this.activity.startActivity(intent);
    }
}
