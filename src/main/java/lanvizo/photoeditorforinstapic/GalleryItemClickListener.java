/*
 * Picks a photo from the gallery grid. It stores the photo's path in shared state, then either
 * returns to the caller or opens the editor.
 */
package lanvizo.photoeditorforinstapic;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import util.ImageLoaderUtils;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final GalleryActivity activity;

    GalleryItemClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ImageLoaderUtils.selectedImagePath = (String) this.activity.photoPaths.get(position);
        // An empty path does nothing, leaving the gallery open.
        if (ImageLoaderUtils.selectedImagePath.length() != 0) {
            // The getPhoto extra means the gallery was opened for a result, as the editor's
            // background toolbar does; without it, the editor is started.
            if (!this.activity.getIntent().hasExtra("getPhoto")) {
                Intent intent = new Intent(this.activity.getApplicationContext(), MainActivity.class);
                this.activity.startActivity(intent);
            }
            this.activity.setResult(Activity.RESULT_OK);
            this.activity.finish();
        }
    }
}
