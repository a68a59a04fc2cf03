package lanvizo.photoeditorforinstapic;

import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Applies the tapped font to both the text input and its text view so they stay in step.
 */
class FontItemClickListener implements AdapterView.OnItemClickListener {
    final MainActivity activity;
    final EditText editText;
    final TextView textView;

    FontItemClickListener(MainActivity mainActivity, EditText editText, TextView textView) {
        this.activity = mainActivity;
        this.editText = editText;
        this.textView = textView;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The position indexes the activity's fontList, so the adapter must list fonts in the same
        // order. The asset is loaded again for each view, and both views get the same face.
        this.editText.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/" + this.activity.fontList.get(position).fileName));
        this.textView.setTypeface(Typeface.createFromAsset(this.activity.getAssets(), "fonts/" + this.activity.fontList.get(position).fileName));
    }
}
