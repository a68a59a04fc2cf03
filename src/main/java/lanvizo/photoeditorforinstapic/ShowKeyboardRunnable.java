/*
 * Asks the input method manager to show the soft keyboard for the given text field, passing flags
 * 0; the request takes effect only once the field has focus.
 */
package lanvizo.photoeditorforinstapic;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

class ShowKeyboardRunnable implements Runnable {
    final MainActivity activity;
    final EditText text;

    ShowKeyboardRunnable(MainActivity activity, EditText text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.text, 0);
    }
}
