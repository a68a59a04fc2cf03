/*
 * From an album dialog, opens the share screen with a plain intent and closes both the albums
 * screen and the dialog.
 */
package lanvizo.photoeditorforinstapic;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class ShareDialogClickListener implements View.OnClickListener {
	final AlbumsActivity activity;
	final Dialog dialog;

	ShareDialogClickListener(AlbumsActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.activity.getContext(),
				ShareActivity.class);
		this.activity.startActivity(intent);
		this.activity.finish();
		// The dialog is dismissed explicitly after finish rather than left open on the finishing
		// activity.
		this.dialog.dismiss();
	}
}
