/*
 * Reports the end of the media scan after a delete by showing a long toast through the application
 * context.
 */
package lanvizo.photoeditorforinstapic;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.widget.Toast;

class DeleteScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    final AlbumsActivity activity;

    DeleteScanCompletedListener(AlbumsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // The path and uri from the scanner are ignored, so every completion shows the same
        // message.
        Toast.makeText(this.activity.getApplicationContext(), "Delete Successfully", Toast.LENGTH_LONG).show();
    }
}
