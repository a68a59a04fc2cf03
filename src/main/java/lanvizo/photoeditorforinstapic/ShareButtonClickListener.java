/*
 * Routes taps on the share screen's buttons by comparing the view with each layout field; a view
 * that matches none does nothing.
 */
package lanvizo.photoeditorforinstapic;

import android.view.View;

import util.AppState;
import util.ShareUtils;

class ShareButtonClickListener implements View.OnClickListener {
    final ShareActivity activity;

    ShareButtonClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (view == this.activity.saveLayout) {
            // The save layout opens a share dialog for the current file rather than saving again.
            this.activity.showShareDialog(AppState.currentImageFile);
        } else if (view == this.activity.instagramLayout) {
            // The package-only targets pass just the context and package name, whereas the
            // WhatsApp and More targets also pass AppState.currentImageFile.
            ShareUtils.shareToPackage(this.activity.getContext(), "com.instagram.android");
        } else if (view == this.activity.twitterLayout) {
            ShareUtils.shareToPackage(this.activity.getContext(), "com.twitter.android");
        } else if (view == this.activity.facebookLayout) {
            ShareUtils.shareToPackage(this.activity.getContext(), "com.facebook.katana");
        } else if (view == this.activity.whatsappLayout) {
            ShareUtils.shareToWhatsapp(this.activity.getContext(), AppState.currentImageFile);
        } else if (view == this.activity.messageLayout) {
            ShareUtils.shareToPackage(this.activity.getContext(), "com.facebook.orca");
        } else if (view == this.activity.moreLayout) {
            ShareUtils.shareFile(this.activity.getContext(), AppState.currentImageFile);
        }
    }
}
