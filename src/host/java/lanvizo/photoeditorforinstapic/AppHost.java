package lanvizo.photoeditorforinstapic;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, its host here: Robolectric creates the application and the start
 * screen from the manifest; the screen's window is drawn into target/start-screen.png and the ids
 * of its views are printed. Run it with the README's start command; it is not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
    @Test
    public void start() throws Exception {
        PhotoPickActivity activity = Robolectric.buildActivity(PhotoPickActivity.class).setup().get();
        // Runs work posted during start-up, so the window is drawn as it looks once start-up has
        // settled.
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        // setup() has laid out the decor view; with a zero width or height createBitmap would
        // throw.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The target directory must already exist, or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName() + " started by " + activity.getApplication().getClass().getName()
                + "; screen drawn to target/start-screen.png; views:");
        printIds(activity.findViewById(android.R.id.content));
    }

    private static void printIds(View view) {
        // Views without an id have no entry name, and the content frame itself is left out of the
        // list.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId()) + " (" + view.getClass().getSimpleName() + ")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printIds(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
