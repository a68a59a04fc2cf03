/*
 * Launches the system camera to capture into a new photo file, using request code 103 so the
 * picker can match the result.
 */
package lanvizo.photoeditorforinstapic;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import util.ImageLoaderUtils;

class CameraCaptureClickListener implements View.OnClickListener {
    final PhotoPickActivity activity;

    CameraCaptureClickListener(PhotoPickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra("android.intent.extra.finishOnCompletion", true);
        // The file is kept on the activity so its path is still known when the result returns; if
        // creation returns null, no camera is started.
        this.activity.photoFile = ImageLoaderUtils.createPhotoFile();
        if (this.activity.photoFile != null)
        {
            intent.putExtra("output", Uri.fromFile(this.activity.photoFile));
            this.activity.startActivityForResult(intent, 103);
        }
    }
}
