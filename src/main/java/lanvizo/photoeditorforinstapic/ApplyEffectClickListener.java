/*
 * Confirms the chosen effect by snapshotting the front image view into shared app state, then
 * reporting RESULT_OK and closing the effect screen.
 */
package lanvizo.photoeditorforinstapic;

import android.app.Activity;
import android.view.View;

import util.AppState;

class ApplyEffectClickListener implements View.OnClickListener {
	final EffectActivity activity;

	ApplyEffectClickListener(EffectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Done before setResult and finish so the bitmap is already in AppState when the result is
		// delivered.
		AppState.previewBitmap = BaseActivity
				.getBitmapFromView(this.activity.frontImageView);
		this.activity.setResult(Activity.RESULT_OK);
		this.activity.finish();
	}
}
