/*
 * Runs the save and share flows end to end: MainActivity saving the edited canvas, the
 * ShareActivity buttons that hand the saved file to other apps, and the AlbumsActivity list of
 * saved photos. CompletingScanner replaces the media scanner, so each save's scan completes at
 * once. setUp removes the save folder before every test, so each test starts with nothing saved.
 * The tests write input photos with writePhoto, start activities, click views, and then read
 * results from AppState, toasts, dialogs and started intents.
 */
package lanvizo.photoeditorforinstapic;

import static lanvizo.photoeditorforinstapic.EditorTest.bitmapOf;
import static lanvizo.photoeditorforinstapic.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import util.AppState;
import util.ImageLoaderUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TestSupport.CompletingScanner.class)
public class SaveShareTest {
    /**
     * The folder saves go to (AppState.rockyouFolderPath); setUp resets it before every test.
     */
    File folder;

    @Before
    public void setUp() {
        mountStorage();
        folder = new File(AppState.rockyouFolderPath);
        if (folder.exists()) {
            // Files are removed first because File.delete fails on a directory that is not empty.
            // listFiles is only walked when the folder exists.
            for (File file : folder.listFiles()) {
                file.delete();
            }
            folder.delete();
        }
    }

    @Test
    public void saveWritesTheCanvasAndOpensTheShareScreen() throws Exception {
        ImageLoaderUtils.selectedImagePath = writePhoto("save.jpg", 60, 40).getAbsolutePath();
        // a file standing where the folder goes: nothing is written and the save says so
        folder.createNewFile();
        MainActivity failing = start(MainActivity.class, null);
        click(failing.imagesave);
        // The editor finishes even when the save fails, so waiting on isFinishing covers both
        // outcomes before the toast is read.
        waitFor(failing::isFinishing);
        assertEquals("Error while saving", ShadowToast.getTextOfLatestToast());
        // Removing the blocking file lets the next save create the real folder.
        folder.delete();

        // Clearing originalBitmap makes the wait below detect this editor's own load and not a
        // value left by the previous one.
        AppState.originalBitmap = null;
        MainActivity editor = start(MainActivity.class, null);
        waitFor(() -> AppState.originalBitmap != null && bitmapOf(editor.backImage) != null);
        // Stickers are added so the saved picture is the composed canvas; the pixel check below
        // depends on the sticker's frame being drawn.
        EditorTest.addStickers(editor);

        click(editor.imagesave);
        waitFor(editor::isFinishing);
        // Exactly one file is expected, since setUp emptied the folder and the failed save wrote
        // nothing.
        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        assertEquals(saved[0], AppState.currentImageFile);
        Bitmap picture = BitmapFactory.decodeFile(saved[0].getPath());
        assertEquals(editor.canvasSticker.getWidth(), picture.getWidth());
        // The pixel comes from a decoded JPEG, so the check uses a threshold and not an exact
        // colour.
        int corner = picture.getPixel(1, 1);
        assertTrue("the sticker's frame is saved", Color.green(corner) < 128);
        assertEquals("Saved Successfully", ShadowToast.getTextOfLatestToast());

        // The save starts ShareActivity. Launching it with that same intent shows the bitmap the
        // save left in AppState.resultBitmap.
        Intent share = nextStarted(editor);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        ShareActivity screen = start(ShareActivity.class, share);
        assertSame(AppState.resultBitmap, bitmapOf(screen.shareImage));
    }

    /**
     * Registers an activity in the given package that accepts ACTION_SEND for image/jpeg, so share
     * intents aimed at that package resolve. addActivityIfNotPresent keeps repeated calls from
     * adding duplicates.
     */
    static void install(String packageName) throws Exception {
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName share = new ComponentName(packageName, packageName + ".Share");
        packages.addActivityIfNotPresent(share);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/jpeg");
        packages.addIntentFilterForActivity(share, filter);
    }

    @Test
    public void shareButtonsSendTheSavedPhoto() throws Exception {
        folder.mkdirs();
        File saved = writePhoto("shared.jpg", 30, 30);
        AppState.currentImageFile = saved;
        ShareActivity screen = start(ShareActivity.class, null);
        // With activity checks on, starting an intent that no registered activity resolves throws.
        // That failure is what the twitter button below turns into the "App is not installed"
        // toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (String app : new String[] {"com.instagram.android", "com.facebook.katana", "com.facebook.orca", "com.whatsapp"}) {
            install(app);
        }
        View[] buttons = {screen.instagramLayout, screen.facebookLayout, screen.messageLayout, screen.whatsappLayout};
        String[] apps = {"com.instagram.android", "com.facebook.katana", "com.facebook.orca", "com.whatsapp"};
        // buttons and apps are parallel arrays: button i must send the saved file's URI to package
        // i.
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            Intent sent = nextStarted(screen);
            assertEquals(apps[i], sent.getPackage());
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(Uri.fromFile(saved), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        }

        // No twitter package is registered, so the launch fails and nothing is recorded as
        // started.
        click(screen.twitterLayout);
        assertNull(nextStarted(screen));
        assertEquals("App is not installed", ShadowToast.getTextOfLatestToast());

        // Checks are turned off so the chooser intent is recorded without needing an activity that
        // resolves it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        click(screen.moreLayout);
        Intent chooser = nextStarted(screen);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent offered = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The wrapped intent names no package, so the user picks the app.
        assertNull(offered.getPackage());
        assertEquals("image/jpeg", offered.getType());

        click(screen.saveLayout);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView image = dialog.findViewById(R.id.dialog_image);
        // The dialog's image loads off the main thread, hence the wait. Its width of 30 matches
        // the saved 30x30 photo.
        waitFor(() -> bitmapOf(image) != null);
        assertEquals(30, bitmapOf(image).getWidth());

        click(screen.homeImage);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void myWorkListsDeletesAndSharesSavedPhotos() throws Exception {
        PhotoPickActivity pick = start(PhotoPickActivity.class, null);
        // The folder was removed in setUp, so My Work opens an empty list and shows the "Not photo
        // yet" toast.
        click(pick.myWorkLayout);
        AlbumsActivity empty = start(AlbumsActivity.class, nextStarted(pick));
        assertEquals("Not photo yet", ShadowToast.getTextOfLatestToast());
        assertEquals(0, empty.gridView.getAdapter().getCount());

        folder.mkdirs();
        File first = writePhoto("first.jpg", 20, 20);
        File second = writePhoto("second.jpg", 20, 20);
        // The photos were written at the storage root; renaming moves them into the save folder as
        // 1.jpg and 2.jpg.
        first.renameTo(new File(folder, "1.jpg"));
        second.renameTo(new File(folder, "2.jpg"));
        // A new activity is started so its list is read again from the folder.
        AlbumsActivity albums = start(AlbumsActivity.class, null);
        assertEquals(2, albums.gridView.getAdapter().getCount());

        // The path is read before the click because deleting removes it from the adapter.
        String tapped = (String) albums.gridView.getAdapter().getItem(0);
        clickItem(albums.gridView, 0);
        assertEquals(tapped, AppState.currentImageFile.getPath());
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.lydelete));
        assertFalse(new File(tapped).exists());
        assertEquals(1, albums.gridView.getAdapter().getCount());
        assertFalse(dialog.isShowing());
        assertEquals("Delete Successfully", ShadowToast.getTextOfLatestToast());

        // One photo remains at position 0 after the delete. Sharing it starts ShareActivity and
        // finishes the list screen.
        clickItem(albums.gridView, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.lyshare));
        assertEquals(ShareActivity.class.getName(), nextStarted(albums).getComponent().getClassName());
        assertTrue(albums.isFinishing());

        // a file that is no picture still opens its dialog
        File broken = new File(folder, "3.jpg");
        java.nio.file.Files.write(broken.toPath(), "not a photo".getBytes());
        AlbumsActivity again = start(AlbumsActivity.class, null);
        // The broken file's position is looked up in photoPaths, since this test does not fix the
        // list order.
        clickItem(again.gridView, again.photoPaths.indexOf(broken.getPath()));
        assertEquals(broken, AppState.currentImageFile);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
