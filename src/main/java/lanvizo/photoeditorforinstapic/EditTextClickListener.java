/*
 * Handles a click on a text field by clearing away the two option panels and bringing up the
 * keyboard for that field. Each panel is hidden only if it is currently visible. Focus then moves
 * to the EditText, and the input method service is asked to show the soft keyboard for it.
 */
package lanvizo.photoeditorforinstapic;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

class EditTextClickListener implements View.OnClickListener {
    final MainActivity activity;
    final LinearLayout firstPanel;
    final LinearLayout secondPanel;
    final EditText editText;

    EditTextClickListener(MainActivity mainActivity, LinearLayout linearLayout, LinearLayout linearLayout2, EditText editText) {
        this.activity = mainActivity;
        this.firstPanel = linearLayout;
        this.secondPanel = linearLayout2;
        this.editText = editText;
    }

    public void onClick(View view) {
        // Only panels that are visible get hidden, and the check
        // leaves other states untouched.
        if (this.firstPanel.getVisibility() == View.VISIBLE) {
            this.firstPanel.setVisibility(View.GONE);
        }
        if (this.secondPanel.getVisibility() == View.VISIBLE) {
            this.secondPanel.setVisibility(View.GONE);
        }
        // Focus comes first so the keyboard is shown for this field; getSystemService returns an
        // Object, hence the cast, and SHOW_IMPLICIT lets the system decline the request.
        this.editText.requestFocus();
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
