/*
 * Turns the text typed in the add-text dialog into a sticker on the editor canvas. The text is
 * drawn into the dialog's TextView at a large size, captured as a bitmap with
 * BaseActivity.createBitmapFromView, and wrapped in a new StickerView. That StickerView is added
 * to MainActivity's canvasSticker and textItems list. Half of the rendered size is also written
 * into AppState.outputWidth and outputHeight, and AppState.textSticker is set. The dialog closes
 * whether or not any text was entered.
 */
package lanvizo.photoeditorforinstapic;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import util.AppState;
import view.StickerView;

class AddTextClickListener implements View.OnClickListener {
    final MainActivity activity;
    final EditText editText;
    final TextView textView;
    final Dialog dialog;

    AddTextClickListener(MainActivity activity, EditText editText, TextView textView, Dialog dialog) {
        this.activity = activity;
        this.editText = editText;
        this.textView = textView;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Input that is empty or only whitespace is ignored, but the untrimmed text is what gets
        // rendered.
        if (!TextUtils.isEmpty(editText.getText().toString().trim())) {
            AppState.textSticker = true;

            // WRAP_CONTENT lets the TextView size itself to the text before capture, so the bitmap
            // bounds follow the text length.
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            textView.setText(editText.getText().toString());
            textView.setTextSize(100);

            Bitmap imagetoDraw = BaseActivity.createBitmapFromView(textView);
            Drawable dr = new BitmapDrawable(activity.getResources(), imagetoDraw);
            // Stores half of the drawable's intrinsic size, so an intrinsic 800 by 200 gives 400
            // and 100.
            AppState.outputWidth = dr.getIntrinsicWidth() / 2;
            AppState.outputHeight = dr.getIntrinsicHeight() / 2;

            StickerView iv_text_tem = new StickerView(activity);
            // A second capture of the same view becomes the sticker image; dr is used only for the
            // size above.
            BitmapDrawable text = new BitmapDrawable(activity.getResources(), BaseActivity.createBitmapFromView(textView));

            iv_text_tem.setImage(text);
            iv_text_tem.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
            iv_text_tem.setStickerSelectListener(activity.stickerSelectListener);
            activity.canvasSticker.addView(iv_text_tem);

            activity.textItems.add(iv_text_tem);

            // Shows the control handles on each sticker that reports itself active and hides them
            // on all others, so the handles match the active state after the new sticker is added.
            for (int i = 0; i < activity.textItems.size(); i++) {
                if (activity.textItems.get(i).isActiveSticker()) {
                    activity.textItems.get(i).setControlItemsHidden(false);
                } else {
                    activity.textItems.get(i).setControlItemsHidden(true);
                }
            }
        }
        dialog.dismiss();

    }
}
