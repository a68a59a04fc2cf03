/*
 * Carries out a confirmed photo delete: it removes the file, drops its entry from the album list,
 * refreshes the grid and closes the dialog.
 */
package lanvizo.photoeditorforinstapic;

import android.app.Dialog;
import android.view.View;

class DeleteConfirmClickListener implements View.OnClickListener {
    final AlbumsActivity activity;
    final String path;
    final int position;
    final Dialog dialog;

    DeleteConfirmClickListener(AlbumsActivity activity, String path, int position, Dialog dialog) {
        this.activity = activity;
        this.path = path;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.activity.deletePhoto(this.path);
        // Removes by index, so position must still match photoPaths at the time of the tap; an
        // index past the end throws.
        this.activity.photoPaths.remove(this.position);
        this.activity.adapter.setItems(this.activity.photoPaths);
        this.activity.adapter.notifyDataSetChanged();
        this.dialog.dismiss();
    }
}
