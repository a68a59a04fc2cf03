/*
 * Receives the filtered bitmap from GPUImage and places it in the effect screen's front image,
 * reaching the activity through the click listener that started the filter.
 */
package lanvizo.photoeditorforinstapic;

import android.graphics.Bitmap;

class EffectResultCallback
  implements jp.co.cyberagent.android.gpuimage.GPUImage.ResponseListener<Bitmap>
{
  final EffectFilterClickListener listener;

  EffectResultCallback(EffectFilterClickListener listener)
  {
    this.listener = listener;
  }

  public void showResult(Bitmap bitmap)
  {
	  this.listener.activity.frontImageView.setImageBitmap(bitmap);
  }

  @Override
  public void response(Bitmap result)
  {
	  showResult(result);
  }
}
