/*
 * When run, shows the last composed bitmap from AppState in the share screen's preview image.
 */
package lanvizo.photoeditorforinstapic;

import util.AppState;

class ShareImageRunnable implements Runnable {
    final ShareActivity activity;

    ShareImageRunnable(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.shareImage.setImageBitmap(AppState.resultBitmap);
    }
}
