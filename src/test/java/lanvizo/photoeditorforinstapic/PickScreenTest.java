/*
 * Robolectric tests of the start screen PhotoPickActivity. Each test mounts storage, takes a media
 * store handle and starts the screen. The tests check its controls and tracker name, the gallery
 * route into the editor, camera capture returned as the expected file or as a data URI, results
 * that must be ignored, exit by two back presses and the more-apps link.
 */
package lanvizo.photoeditorforinstapic;

import static lanvizo.photoeditorforinstapic.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.GridView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import util.ImageLoaderUtils;

@RunWith(RobolectricTestRunner.class)
public class PickScreenTest {
    PhotoPickActivity pick;

    MediaStoreStandIn mediaStore;

    @Before
    public void setUp() {
        mountStorage();
        // The handle is kept so tests can map a content URI back to its path and register a file
        // by calling scan_file.
        mediaStore = mediaStore();
        pick = start(PhotoPickActivity.class, null);
    }

    @Test
    public void startScreenOpensWithItsControls() {
        assertNotNull(pick.moreAppsLayout);
        assertNotNull(pick.myWorkLayout);
        assertNotNull(pick.galleryLayout);
        assertNotNull(pick.cameraLayout);
        assertNotNull(pick.pickLayout3);
        assertNotNull(pick.bannerImage.getDrawable());
        assertEquals("Photo Pick", pick.tracker.get("&cd"));
    }

    @Test
    public void galleryListsNewestFirstAndOpensTheTappedPhoto() throws Exception {
        File older = writePhoto("older.jpg", 40, 30);
        File newer = writePhoto("newer.jpg", 40, 30);
        // The older file is registered first, so newer at item 0 shows that the grid lists the
        // later photo first; grid items are path strings.
        mediaStore(older.getPath(), newer.getPath());

        click(pick.pickLayout2);
        Intent open = nextStarted(pick);
        assertEquals(GalleryActivity.class.getName(), open.getComponent().getClassName());
        GalleryActivity gallery = start(GalleryActivity.class, open);
        GridView grid = gallery.gridView;
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newer.getPath(), grid.getAdapter().getItem(0));

        // Tapping item 1, the older photo, records its path, opens the editor and finishes the
        // gallery.
        clickItem(grid, 1);
        assertEquals(older.getPath(), ImageLoaderUtils.selectedImagePath);
        assertEquals(MainActivity.class.getName(), nextStarted(gallery).getComponent().getClassName());
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void cameraResultOpensTheEditorWithThePhoto() throws Exception {
        click(pick.cameraLayout);
        ShadowActivity.IntentForResult capture = shadowOf(pick).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        assertEquals(103, capture.requestCode);
        // The camera is handed an output URI that resolves to pick.photoFile; the test acts as the
        // camera by writing a 30x20 photo and moving it into that place.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = pick.photoFile;
        assertEquals(photo.getAbsolutePath(), mediaStore.path(output));
        writePhoto(photo.getName(), 30, 20).renameTo(photo);

        shadowOf(pick).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(photo.getAbsolutePath(), ImageLoaderUtils.selectedImagePath);
        assertEquals(MainActivity.class.getName(), nextStarted(pick).getComponent().getClassName());
        assertTrue(pick.isFinishing());
    }

    @Test
    public void cameraThatReturnsAUriInsteadOfTheFile() throws Exception {
        click(pick.cameraLayout);
        ShadowActivity.IntentForResult capture = shadowOf(pick).getNextStartedActivityForResult();
        // With the expected file deleted, the photo can only be found through the data URI
        // returned with the result, and the screen must resolve it to taken.jpg's path.
        pick.photoFile.delete();
        File taken = writePhoto("taken.jpg", 20, 20);
        Uri content = mediaStore.call("scan_file", taken.getPath(), null).getParcelable(Intent.EXTRA_STREAM);

        shadowOf(pick).receiveResult(capture.intent, Activity.RESULT_OK, new Intent().setData(content));
        assertEquals(taken.getAbsolutePath(), ImageLoaderUtils.selectedImagePath);
        assertNotNull(nextStarted(pick));
    }

    @Test
    public void otherResultsOpenNothing() {
        // Trace: a cancelled request 100 and a request 102 do nothing, with no toast; request 100
        // with OK but no data shows the toast, starts nothing and keeps the screen open.
        pick.onActivityResult(100, Activity.RESULT_CANCELED, null);
        pick.onActivityResult(102, Activity.RESULT_OK, new Intent());
        assertNull(ShadowToast.getLatestToast());
        pick.onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals("Please select your photo", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(pick));
        assertFalse(pick.isFinishing());
    }

    @Test
    public void backTwiceWithinThreeSecondsExits() {
        // Trace: the first press shows the toast; after 3001 ms the window has passed, so the
        // second press only re-arms it; the third press comes 2000 ms later, inside 3 s, and
        // finishes the screen.
        pick.onBackPressed();
        assertEquals("Tap Again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(pick.isFinishing());
        ShadowLooper.idleMainLooper(3001, java.util.concurrent.TimeUnit.MILLISECONDS);
        pick.onBackPressed();
        assertFalse(pick.isFinishing());
        ShadowLooper.idleMainLooper(2000, java.util.concurrent.TimeUnit.MILLISECONDS);
        pick.onBackPressed();
        assertTrue(pick.isFinishing());
        // Lets any timer posted by the last press run out before the test ends.
        ShadowLooper.idleMainLooper(3001, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void moreAppsOpensTheDeveloperPage() {
        click(pick.moreAppsLayout);
        Intent view = nextStarted(pick);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The link must end with the developer id taken from the account string resource.
        assertTrue(view.getDataString().endsWith("developer?id=" + pick.getString(R.string.account)));
        assertEquals("More Apps", pick.tracker.get("&cd"));
    }
}
