/*
 * Saves the composed editor canvas as a full-quality JPEG off the UI thread. On the UI thread it
 * then registers the file with the media scanner and moves to the share screen. onPreExecute shows
 * progress, doInBackground delegates to saveImage, and onPostExecute delegates to onSaveFinished.
 * savedFile links the two phases: it is set in the background, read afterwards, and after a
 * successful scan it is copied into AppState by SaveSuccessRunnable.
 */
package lanvizo.photoeditorforinstapic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import util.AppState;
import util.ImageLoaderUtils;

class SaveImageTask extends AsyncTask<Void, Void, Void> {
    final MainActivity activity;
    File savedFile = null;

    SaveImageTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs off the UI thread; on any I/O failure savedFile is null.
     */
    protected Void saveImage(Void... params) {
        // AppState.resultBitmap is set before any file work, so the share screen has the image
        // even when writing fails.
        Bitmap bitmap = this.activity.captureView(this.activity.canvasSticker);
        AppState.resultBitmap = bitmap;
        try {
            // A null file returns early with savedFile null, and onSaveFinished reports it as an
            // error.
            this.savedFile = ImageLoaderUtils.createRockyouPhotoFile();
            if (this.savedFile == null) {
                return null;
            }
            FileOutputStream stream = new FileOutputStream(this.savedFile);
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            // Quality 100 is the highest JPEG setting.
            bitmap.compress(format, 100, stream);
            stream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            this.savedFile = null;
        } catch (IOException e) {
            e.printStackTrace();
            this.savedFile = null;
        }
        return null;
    }

    protected void onSaveFinished(Void result) {
        super.onPostExecute(result);
        if (this.savedFile != null) {
            Context context = this.activity.getApplicationContext();
            String[] paths = new String[1];
            paths[0] = this.savedFile.toString();
            // The scan completes asynchronously, so the success toast and the
            // AppState.currentImageFile update can arrive after the share screen has started.
            MediaScannerConnection.scanFile(context, paths, null, new SaveScanCompletedListener(this));
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "Error while saving", Toast.LENGTH_LONG).show();
        }
        // Progress is hidden and the share screen opened whether or not the save worked, and the
        // editor is finished.
        this.activity.hideProgress();
        Intent intent = new Intent(this.activity.getContext(), ShareActivity.class);
        this.activity.startActivity(intent);
        this.activity.finish();
    }

    @Override
    protected Void doInBackground(Void[] params) {
        return saveImage(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onSaveFinished(result);
    }

    @Override
    protected void onPreExecute() {
        this.activity.showProgress();
    }
}
