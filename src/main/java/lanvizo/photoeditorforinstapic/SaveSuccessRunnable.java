/*
 * Runs on the UI thread after a save is scanned, recording the saved file as the current image for
 * sharing and showing a success toast.
 */
package lanvizo.photoeditorforinstapic;

import android.widget.Toast;

import util.AppState;

class SaveSuccessRunnable
  implements Runnable
{
  final SaveScanCompletedListener callback;

  SaveSuccessRunnable(SaveScanCompletedListener callback)
  {
    this.callback = callback;
  }

  @Override
  public void run()
  {
    AppState.currentImageFile = this.callback.task.savedFile;
    Toast.makeText(this.callback.task.activity.getApplicationContext(), "Saved Successfully", Toast.LENGTH_LONG).show();
  }
}
