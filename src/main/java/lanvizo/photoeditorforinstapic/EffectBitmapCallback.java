/*
 * Collects filter preview thumbnails from GPUImage into the effect screen's list, adding one
 * unselected item per response.
 */
package lanvizo.photoeditorforinstapic;

import android.graphics.Bitmap;

import model.EffectItem;

class EffectBitmapCallback implements jp.co.cyberagent.android.gpuimage.GPUImage.ResponseListener<Bitmap> {
	final EffectActivity activity;

	EffectBitmapCallback(EffectActivity activity) {
		this.activity = activity;
	}

	public void addPreview(Bitmap bitmap) {
		EffectItem item = new EffectItem();
		item.bitmap = bitmap;
		item.selected = false;
		// The adapter is updated only when the count equals filterItems, so the list stays unshown
		// if any response never arrives.
		this.activity.effectItems.add(item);
		// show the list once every filter preview has arrived
		if (this.activity.effectItems.size() == this.activity.filterItems
				.size()) {
			this.activity.effectAdapter
					.setItems(this.activity.effectItems);
		}
	}

	@Override
	public void response(Bitmap result) {
		addPreview(result);
	}
}
