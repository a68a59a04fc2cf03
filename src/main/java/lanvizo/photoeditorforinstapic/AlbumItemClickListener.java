/*
 * Handles a tap on a saved photo in the albums grid. It records the path in
 * ImageLoaderUtils.selectedImagePath and AppState.currentImageFile. It decodes the file into
 * AppState.resultBitmap, scaled to the grid's own size, and opens AlbumsActivity's options dialog
 * for that photo.
 */
package lanvizo.photoeditorforinstapic;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;

import util.AppState;
import util.ImageLoaderUtils;

class AlbumItemClickListener implements AdapterView.OnItemClickListener {
    final AlbumsActivity albumsActivity;

    AlbumItemClickListener(AlbumsActivity activity) {
        this.albumsActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position,
                            long id) {
        ImageLoaderUtils.selectedImagePath = albumsActivity.photoPaths.get(position).toString();
        // An empty path skips decoding and the dialog, but it is still left in selectedImagePath.
        if (ImageLoaderUtils.selectedImagePath.length() != 0) {
            File tFile = new File(albumsActivity.photoPaths.get(position).toString());
            BitmapFactory.Options options = new BitmapFactory.Options();
            // decodeFile returns null for unreadable files; those leave no result bitmap, and
            // their dialog still opens.
            Bitmap decoded = BitmapFactory.decodeFile(tFile.getAbsolutePath(), options);
            // createScaledBitmap stretches to exactly the grid's width and height, so the photo's
            // aspect ratio is not kept.
            AppState.resultBitmap = decoded == null ? null : Bitmap.createScaledBitmap(
                    decoded, parent.getWidth(), parent.getHeight(), true);
            AppState.currentImageFile = tFile;
            albumsActivity.showImageOptionsDialog(albumsActivity.photoPaths.get(position).toString(), position);

        }

    }
}
