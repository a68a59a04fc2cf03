/*
 * Applies the blur slider to the background. The radius is set and the image redrawn only when the
 * user lifts off, so dragging triggers no blur work.
 */
package lanvizo.photoeditorforinstapic;

import android.widget.SeekBar;

class SeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  final MainActivity activity;

  SeekBarListener(MainActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar)
  {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar)
  {
	  // selectedItem must already hold a BlurEffect, created when the blur button is tapped.
	  this.activity.selectedItem.setRadius(seekBar.getProgress());
	  this.activity.backImage.setImageBitmap(this.activity.selectedItem.getBlurredBitmap());
  }
}
