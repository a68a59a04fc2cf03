/*
 * Makes the EditText the active input on click. It hides either of two panels that is showing,
 * gives the EditText focus and asks the input method service for the soft keyboard. It does the
 * same as the EditText click listener, with the same fields and order.
 */
package lanvizo.photoeditorforinstapic;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

class SearchFocusClickListener implements View.OnClickListener {
    final MainActivity activity;
    final LinearLayout firstPanel;
    final LinearLayout secondPanel;
    final EditText editText;

    SearchFocusClickListener(MainActivity mainActivity, LinearLayout linearLayout, LinearLayout linearLayout2, EditText editText) {
        this.activity = mainActivity;
        this.firstPanel = linearLayout;
        this.secondPanel = linearLayout2;
        this.editText = editText;
    }

    public void onClick(View view) {
        // Only panels that are visible get hidden.
        if (this.firstPanel.getVisibility() == View.VISIBLE) {
            this.firstPanel.setVisibility(View.GONE);
        }
        if (this.secondPanel.getVisibility() == View.VISIBLE) {
            this.secondPanel.setVisibility(View.GONE);
        }
        // Focus is set before the keyboard request so the input goes to this field; SHOW_IMPLICIT
        // marks the request as implicit, which the system may ignore.
        this.editText.requestFocus();
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
