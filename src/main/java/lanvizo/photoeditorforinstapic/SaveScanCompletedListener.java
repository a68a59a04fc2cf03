/*
 * Hands the end of the saved-file scan to the UI thread, because the scanner's callback does not
 * run there and the follow-up shows a toast.
 */
package lanvizo.photoeditorforinstapic;

import android.media.MediaScannerConnection;
import android.net.Uri;

class SaveScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener
{
  final SaveImageTask task;

  SaveScanCompletedListener(SaveImageTask task)
  {
    this.task = task;
  }

  @Override
  public void onScanCompleted(String path, Uri uri)
  {
	  this.task.activity.runOnUiThread(new SaveSuccessRunnable(this));
  }
}
