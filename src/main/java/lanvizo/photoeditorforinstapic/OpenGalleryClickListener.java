/*
 * Starts the gallery from the photo picker without the getPhoto extra, so choosing a photo there
 * opens the editor.
 */
package lanvizo.photoeditorforinstapic;

import android.content.Intent;
import android.view.View;

class OpenGalleryClickListener implements View.OnClickListener {
    final PhotoPickActivity activity;

    OpenGalleryClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.activity.getContext(), GalleryActivity.class);
        this.activity.startActivity(intent);
    }
}
