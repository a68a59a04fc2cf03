/*
 * Supplies the Robolectric plumbing the tests share. start, click and clickItem each idle the main
 * looper afterward, so work they post has run before the next assertion; waitFor keeps idling
 * until results from other threads arrive. CompletingScanner replaces
 * MediaScannerConnection.scanFile so every scan reports completion at once. mediaStore registers a
 * ContentProvider under the MediaStore authority; its rows are plain paths, and each path's URI id
 * is its 1-based position.
 */
package lanvizo.photoeditorforinstapic;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * What the tests share: the host's part (mounted storage, a media scanner that completes, a media
 * store), photos made for input, and running the main looper until a load arrives.
 */
final class TestSupport {
    private TestSupport() {
    }

    static void mountStorage() {
        // Code that checks the storage state then sees external storage as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * A JPEG of the given size: its left half red, its right half blue.
     */
    static File writePhoto(String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.RED);
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        // The blue rectangle starts at width / 2, so a width of 30 leaves columns 0 to 14 red and
        // turns columns 15 to 29 blue.
        canvas.drawRect(width / 2f, 0, width, height, paint);
        // The photo lands at the storage root and not in the save folder; tests move it there when
        // they need it.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 95 JPEG, so decoded colours come out close to the drawn ones but not exact.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    static void idle() {
        // Runs the tasks on the main looper that are due now, which is where posted callbacks and
        // AsyncTask results land.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds: image loads and AsyncTasks work on other
     * threads and post their results to it.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The loop gives up after 20 seconds, so a result that never arrives fails the test
        // instead of hanging it.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            // The condition is checked after each idle so results just posted are seen. The 20 ms
            // sleep gives the worker threads time to post.
            if (condition.getAsBoolean() || System.currentTimeMillis() > end) {
                break;
            }
            Thread.sleep(20);
        }
        // The condition is checked once more, so a timeout fails with "timed out" and a success
        // found on the last pass still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start, resume and visible. A null intent means
        // Robolectric builds a default launch intent.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void clickItem(AdapterView<?> list, int position) {
        // The row view comes from the adapter, and the position is passed as the id too, so
        // listeners that read the id get the position.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    static Intent nextStarted(Activity activity) {
        // Each call removes and returns the oldest started intent not yet read, or null when none
        // remain.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The host's media scanner: it calls back once each path is scanned.
     */
    @Implements(MediaScannerConnection.class)
    public static class CompletingScanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                MediaScannerConnection.OnScanCompletedListener callback) {
            // Every path is reported synchronously with a file URI; the MIME types are ignored.
            for (String path : paths) {
                callback.onScanCompleted(path, Uri.fromFile(new File(path)));
            }
        }
    }

    /**
     * The host's media store: its rows are the given paths, oldest first; a query sorted by
     * "date_modified DESC" gets them newest first. A scanned file becomes a new row, and its
     * content URI is the answer.
     */
    static MediaStoreStandIn mediaStore(String... oldestFirst) {
        MediaStoreStandIn store = new MediaStoreStandIn();
        store.paths.addAll(Arrays.asList(oldestFirst));
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // attachInfo sets the authority and runs onCreate. Registering under MediaStore.AUTHORITY
        // then routes content-resolver calls for that authority here.
        store.attachInfo(RuntimeEnvironment.getApplication(), info);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, store);
        return store;
    }

    static class MediaStoreStandIn extends ContentProvider {
        /**
         * Paths in insertion order. Row i, counting from 1, is paths.get(i - 1), and a content
         * URI's id is that row number.
         */
        final List<String> paths = new ArrayList<String>();

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // Any call appends arg as a new row, whatever the method name. The returned URI's id
            // is the new size: with two rows stored, the third gets id 3.
            paths.add(arg);
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM,
                    ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, paths.size()));
            return out;
        }

        String path(Uri contentUri) {
            // Ids start at 1, hence the subtraction. An id outside 1 to size throws
            // IndexOutOfBoundsException.
            return paths.get((int) ContentUris.parseId(contentUri) - 1);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // A copy is taken so reversing it leaves the stored order unchanged.
            List<String> rows = new ArrayList<String>(paths);
            // Any URI other than the collection is read as a single row chosen by its id. For the
            // collection, only this exact sort string reverses the rows; any other order returns
            // oldest first.
            if (!uri.equals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI)) {
                rows = Arrays.asList(path(uri));
            } else if ("date_modified DESC".equals(sortOrder)) {
                Collections.reverse(rows);
            }
            // Only the DATA column is returned, whatever projection was asked for.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            for (String row : rows) {
                cursor.addRow(new Object[] {row});
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
