package lanvizo.photoeditorforinstapic;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Both views and the icon are always updated together, so the icon matches the alignment shown.
 */
class TextAlignClickListener implements View.OnClickListener {
    final MainActivity activity;
    final ImageView alignIcon;
    final EditText editText;
    final TextView textView;

    TextAlignClickListener(MainActivity mainActivity, ImageView imageView, EditText editText, TextView textView) {
        this.activity = mainActivity;
        this.alignIcon = imageView;
        this.editText = editText;
        this.textView = textView;
    }

    // Cycles the text alignment: left -> center -> right -> left
    public void onClick(View view) {
        // The value pageIndex 0 means left, 1 means center and 2 means right. Any other value
        // makes no change.
        if (this.activity.pageIndex == 0) {
            this.activity.pageIndex = 1;
            Drawable icon = this.activity.getResources().getDrawable(R.drawable.ic_format_align_center_white_24dp);
            this.alignIcon.setImageDrawable(icon);
            // The value 17 is Gravity.CENTER, applied to both views.
            this.editText.setGravity(17);
            this.textView.setGravity(17);
        } else if (this.activity.pageIndex == 1) {
            this.activity.pageIndex = 2;
            Drawable icon = this.activity.getResources().getDrawable(R.drawable.ic_format_align_right_white_24dp);
            this.alignIcon.setImageDrawable(icon);
            // The value 5 is Gravity.RIGHT.
            this.editText.setGravity(5);
            this.textView.setGravity(5);
        } else if (this.activity.pageIndex == 2) {
            this.activity.pageIndex = 0;
            Drawable icon = this.activity.getResources().getDrawable(R.drawable.ic_format_align_left_white_24dp);
            this.alignIcon.setImageDrawable(icon);
            // The value 3 is Gravity.LEFT, which brings the cycle back to the start.
            this.editText.setGravity(3);
            this.textView.setGravity(3);
        }
    }
}
