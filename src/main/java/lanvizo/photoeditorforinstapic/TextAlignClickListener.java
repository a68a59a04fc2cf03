/*
 * Steps the alignment of an EditText and a TextView together on each click. The current step lives
 * in the activity's pageIndex field, which this listener reads and advances. Each step also swaps
 * the alignment icon, so the icon always matches the gravity just applied to both views.
 */
package lanvizo.photoeditorforinstapic;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
        // pageIndex 0 means left is current, 1 centre and 2 right; a value outside 0 to 2 matches
        // no branch, so a click then changes nothing.
        if (this.activity.pageIndex == 0) {
            // pageIndex is advanced before the views change, so the next click picks the following
            // branch; for example, from 1 a click stores 2 and applies right alignment.
            this.activity.pageIndex = 1;
            Drawable icon = this.activity.getResources().getDrawable(R.drawable.ic_format_align_center_white_24dp);
            this.alignIcon.setImageDrawable(icon);
            this.editText.setGravity(Gravity.CENTER);
            this.textView.setGravity(Gravity.CENTER);
        } else if (this.activity.pageIndex == 1) {
            this.activity.pageIndex = 2;
            Drawable icon = this.activity.getResources().getDrawable(R.drawable.ic_format_align_right_white_24dp);
            this.alignIcon.setImageDrawable(icon);
            this.editText.setGravity(Gravity.RIGHT);
            this.textView.setGravity(Gravity.RIGHT);
        } else if (this.activity.pageIndex == 2) {
            this.activity.pageIndex = 0;
            Drawable icon = this.activity.getResources().getDrawable(R.drawable.ic_format_align_left_white_24dp);
            this.alignIcon.setImageDrawable(icon);
            // Left brings the cycle back to the start.
            this.editText.setGravity(Gravity.LEFT);
            this.textView.setGravity(Gravity.LEFT);
        }
    }
}
