package lanvizo.photoeditorforinstapic;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.util.regex.Pattern;

/**
 * Base of every screen: one reusable toast, the number pattern for natural sorting and view
 * capture.
 */
public class BaseActivity extends Activity {
    Toast toast;
    /**
     * Group 1 is a run of digits.
     */
    final Pattern numberPattern = Pattern.compile("(\\d+)");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made once per activity with the application context and reused for every toast shown
        // later.
        toast = Toast.makeText(getApplicationContext(), "", Toast.LENGTH_SHORT);
    }

    public Context getContext() {
        return this;
    }

    public void showToast(String text, int duration) {
        // Posted to the UI thread, so this may be called from any thread.
        runOnUiThread(new ToastRunnable(this, text, duration));
    }

    // Measures and lays out a view that is on no screen, then draws it at its measured size.
    public static Bitmap createBitmapFromView(View view) {
        // UNSPECIFIED lets the view take the size it wants. A view that wants no size gives a zero
        // width or height, and createBitmap throws on it.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Draws a laid-out view as it is shown.
    public static Bitmap getBitmapFromView(View view) {
        // Needs a laid-out view: before layout, width and height are zero and createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public Bitmap captureView(View view) {
        return getBitmapFromView(view);
    }
}
