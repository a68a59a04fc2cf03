/*
 * Robolectric tests of the editor screen. Before each test a fresh 60x40 photo is written,
 * ImageLoaderUtils.selectedImagePath is pointed at it, and the editor is started and awaited until
 * the photo is in AppState and both image views. The tests then drive the panels by clicking
 * layout views and list items, and check the results: backgrounds, blur, the filter round trip
 * through EffectActivity, text and emoji stickers, touch gestures and back handling. AppState's
 * static fields are shared between tests and screens, so the tests assert on them directly.
 */
package lanvizo.photoeditorforinstapic;

import static lanvizo.photoeditorforinstapic.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import jp.co.cyberagent.android.gpuimage.filters.FilterFactory;
import model.BackColorItem;
import util.AppState;
import util.ImageLoaderUtils;
import view.StickerView;

@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    File photo;
    MainActivity editor;

    @Before
    public void openEditor() throws Exception {
        mountStorage();
        // The nanoTime suffix gives every test its own file, so a photo written by an earlier test
        // is never picked up.
        photo = writePhoto("edit-" + System.nanoTime() + ".jpg", 60, 40);
        ImageLoaderUtils.selectedImagePath = photo.getAbsolutePath();
        // This is cleared so that the wait below sees this test's load and not a bitmap left in
        // the static field by an earlier test.
        AppState.originalBitmap = null;
        editor = start(MainActivity.class, null);
        waitFor(() -> AppState.originalBitmap != null && bitmapOf(editor.frontImageview) != null
                && bitmapOf(editor.backImage) != null);
    }

    /**
     * Gives null when the view shows no BitmapDrawable, for example after a colour replaces the
     * image, which lets tests assert that the image was removed.
     */
    static Bitmap bitmapOf(ImageView view) {
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }

    @Test
    public void editorShowsThePhoto() {
        Bitmap loaded = AppState.originalBitmap;
        assertEquals(60, loaded.getWidth());
        assertSame(loaded, AppState.editedBitmap);
        assertSame(loaded, AppState.overlayBitmap);
        for (ImageView view : new ImageView[] {editor.frontImageview, editor.backImage}) {
            Bitmap shown = bitmapOf(view);
            assertEquals(40, shown.getHeight());
            // These samples at x=5 and x=55 of the 60-wide photo pass only if the shown bitmap
            // keeps the written photo's red left side and blue right side in place.
            assertTrue(Color.red(shown.getPixel(5, 20)) > 200);
            assertTrue(Color.blue(shown.getPixel(55, 20)) > 200);
        }
        // The tracker's &cd field holds the screen name that was last set.
        assertEquals("Photo Editor", editor.mTracker.get("&cd"));
    }

    @Test
    public void colourPaintsTheBackground() {
        click(editor.lay1);
        assertEquals(View.VISIBLE, editor.backgroundView.getVisibility());
        click(editor.lyback2);
        assertEquals(View.VISIBLE, editor.viewColorList.getVisibility());
        assertEquals(136, editor.backgroundList.getAdapter().getCount());

        // Two items are chosen in turn so that the count below shows that picking item 5 cleared
        // the selection of item 3.
        clickItem(editor.backgroundList, 3);
        clickItem(editor.backgroundList, 5);
        // The chosen colour is shown as the view's background, so the image drawable must be gone,
        // or it would cover the colour.
        assertNull(bitmapOf(editor.backImage));
        BackColorItem chosen = editor.myPaticularColor.get(5);
        assertEquals(Color.parseColor(chosen.color), ((ColorDrawable) editor.backImage.getBackground()).getColor());
        int selected = 0;
        for (BackColorItem item : editor.myPaticularColor) {
            selected += item.selected ? 1 : 0;
        }
        assertEquals(1, selected);
        assertTrue(chosen.selected);
    }

    @Test
    public void patternGoesBehindThePhoto() {
        click(editor.lay1);
        click(editor.lyback3);
        click(editor.lyback3);
        assertEquals(View.VISIBLE, editor.viewBackList.getVisibility());
        AdapterView<?> patterns = editor.secondaryList;
        assertEquals(3, patterns.getAdapter().getCount());
        assertEquals("10.png", editor.patternList.get(2).name);

        clickItem(patterns, 2);
        // assertSame proves that the pattern's own bitmap object is displayed, not a copy.
        assertSame(editor.patternList.get(2).bitmap, bitmapOf(editor.backImage));
        assertTrue(editor.patternList.get(2).selected);
        assertFalse(editor.patternList.get(0).selected);
    }

    @Test
    public void pickedPhotoBecomesTheBackgroundAndTheBlurSource() throws Exception {
        // This 30x50 photo is the only one registered with the media store, so it is item 0 of the
        // gallery grid.
        File second = writePhoto("second-" + System.nanoTime() + ".jpg", 30, 50);
        mediaStore(second.getPath());
        click(editor.lay1);
        click(editor.lyback1);
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(101, pick.requestCode);
        nextStarted(editor);
        GalleryActivity gallery = start(GalleryActivity.class, pick.intent);
        clickItem(gallery.gridView, 0);
        // When it is opened for a result, the gallery returns RESULT_OK and starts nothing, unlike
        // the flow from the start screen, where it opens the editor.
        assertNull(nextStarted(gallery));
        assertEquals(Activity.RESULT_OK, shadowOf(gallery).getResultCode());

        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, null);
        // The picked photo replaces editedBitmap and the background, while originalBitmap stays
        // the 60-wide first photo, as checked next.
        waitFor(() -> AppState.editedBitmap.getWidth() == 30 && bitmapOf(editor.backImage).getWidth() == 30);
        assertEquals(60, AppState.originalBitmap.getWidth());
        click(editor.lay4);
        // The blur panel works from the edited bitmap, so its background takes the second photo's
        // height of 50.
        assertEquals(50, bitmapOf(editor.backImage).getHeight());
    }

    @Test
    public void blurShowsABlurredBackground() {
        click(editor.lay4);
        assertEquals(View.VISIBLE, editor.blurView.getVisibility());
        assertEquals(30, editor.blurseekbar.getProgress());
        Bitmap source = AppState.editedBitmap;
        Bitmap blurred = bitmapOf(editor.backImage);
        assertNotSame(source, blurred);
        // (25,20) lies near the middle of the 60-wide photo, where a blur mixes the red and blue
        // halves, so the pixel must differ from the source.
        assertNotEquals(source.getPixel(25, 20), blurred.getPixel(25, 20));

        editor.blurseekbar.setProgress(0);
        // No real touch ends here, so the stop-tracking callback is called by hand; with progress
        // 0, the pixel must come back equal to the unblurred source.
        shadowOf(editor.blurseekbar).getOnSeekBarChangeListener().onStopTrackingTouch(editor.blurseekbar);
        assertEquals(source.getPixel(25, 20), bitmapOf(editor.backImage).getPixel(25, 20));
    }

    @Test
    public void filterResultComesBackToTheEditor() throws Exception {
        click(editor.lay2);
        ShadowActivity.IntentForResult open = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(102, open.requestCode);
        // Opening the filter screen records the loaded photo's path in AppState for that screen.
        assertEquals(photo.getAbsolutePath(), AppState.currentImagePath);
        // Leaving without a filter, by back and by Done, leaves the editor a picture to draw.
        for (boolean back : new boolean[] {true, false}) {
            // Each pass builds a fresh EffectActivity on the same launch intent.
            ActivityController<EffectActivity> left = Robolectric.buildActivity(EffectActivity.class, open.intent).setup();
            waitFor(() -> bitmapOf(left.get().frontImageView) != null);
            if (back) {
                left.get().onBackPressed();
            } else {
                click(left.get().doneImageView);
                // Robolectric does not route the result between separately built activities, so
                // the editor receives it by hand.
                shadowOf(editor).receiveResult(open.intent, Activity.RESULT_OK, null);
            }
            // After the filter screen is destroyed, the editor's whole window is drawn; the shared
            // overlay bitmap it draws must not have been recycled by the screen that left.
            left.pause().stop().destroy();
            View screen = editor.getWindow().getDecorView();
            screen.draw(new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            assertFalse(AppState.overlayBitmap.isRecycled());
        }
        ActivityController<EffectActivity> shown = Robolectric.buildActivity(EffectActivity.class, open.intent).setup();
        EffectActivity effects = shown.get();
        waitFor(() -> bitmapOf(effects.frontImageView) != null);
        // There is one thumbnail per filter type.
        assertEquals(FilterFactory.getFilterTypes(effects).size(), effects.effectList.getAdapter().getCount());

        clickItem(effects.effectList, 3);
        Bitmap filtered = bitmapOf(effects.frontImageView);
        // Applying a filter yields a new bitmap with the overlay's width; the overlay itself is
        // left as it was.
        assertNotSame(AppState.overlayBitmap, filtered);
        assertEquals(AppState.overlayBitmap.getWidth(), filtered.getWidth());
        click(effects.doneImageView);
        assertEquals(Activity.RESULT_OK, shadowOf(effects).getResultCode());
        assertTrue(effects.isFinishing());
        shown.pause().stop().destroy();
        // The filter screen's own result bitmap is expected to be recycled once the screen is
        // destroyed; the editor then shows AppState.previewBitmap.
        assertTrue(filtered.isRecycled());

        shadowOf(editor).receiveResult(open.intent, Activity.RESULT_OK, null);
        assertSame(AppState.previewBitmap, bitmapOf(editor.frontImageview));
    }

    @Test
    public void typedTextBecomesASticker() {
        click(editor.lay3);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.txtFont);
        text.setText("Hello");
        click(dialog.findViewById(R.id.ryfontstyle));
        GridView fonts = dialog.findViewById(R.id.gvfontlist);
        // The font list opens first; choosing font colour at 720 hides it again, as checked at
        // 722.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.lyfontlist).getVisibility());
        assertEquals(3, fonts.getAdapter().getCount());
        clickItem(fonts, 1);
        assertNotEquals(Typeface.DEFAULT, text.getTypeface());
        click(dialog.findViewById(R.id.ryfontcolor));
        GridView colours = dialog.findViewById(R.id.gvcolorlist);
        assertEquals(View.GONE, dialog.findViewById(R.id.lyfontlist).getVisibility());
        clickItem(colours, 4);
        assertEquals(Color.parseColor(editor.myPaticularColor.get(4).color), text.getCurrentTextColor());
        click(dialog.findViewById(R.id.ryaligment));
        // A single click on alignment sets CENTER.
        assertEquals(Gravity.CENTER, text.getGravity());

        int children = editor.canvasSticker.getChildCount();
        click(dialog.findViewById(R.id.rydone));
        assertFalse(dialog.isShowing());
        assertEquals(children + 1, editor.canvasSticker.getChildCount());
        StickerView sticker = editor.textItems.get(0);
        assertEquals(AppState.outputWidth, sticker.getWidth());
        // The positive check keeps the width assertion above from passing with both values at 0.
        assertTrue(sticker.getWidth() > 0);

        click(editor.lay3);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txtFont)).setText("   ");
        click(dialog.findViewById(R.id.rydone));
        assertFalse(dialog.isShowing());
        assertEquals(1, editor.textItems.size());
    }

    /**
     * StickerView draws a 4-pixel white stroke on the rect 0..width, 0..height while its controls
     * are shown; the stroke spans 2 pixels either side of each edge, so (1,1) lies inside it and
     * is white only when the frame is drawn.
     */
    static boolean frameShown(View sticker) {
        Bitmap drawn = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(drawn));
        return drawn.getPixel(1, 1) == Color.WHITE;
    }

    /**
     * Picks item 0 of the first emoji list, switches to the second list and picks its item 1; the
     * selection keeps both across the switch, so Done adds two stickers, and the first added
     * sticker is returned.
     */
    static StickerView addStickers(MainActivity editor) {
        click(editor.lay5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView grid = dialog.findViewById(R.id.gvStickerlist);
        clickItem(grid, 0);
        click(dialog.findViewById(R.id.ryemoj2));
        // After the switch, the grid's adapter serves emojiList2's items.
        assertSame(editor.emojiList2.get(1), grid.getAdapter().getItem(1));
        clickItem(grid, 1);
        assertEquals(2, editor.stickerSelection.size());
        click(dialog.findViewById(R.id.rydone));
        assertFalse(dialog.isShowing());
        return editor.textItems.get(0);
    }

    @Test
    public void chosenEmojiBecomeStickers() {
        StickerView first = addStickers(editor);
        assertEquals(2, editor.textItems.size());
        StickerView second = editor.textItems.get(1);
        // The sticker added last is the top child of the canvas, and it alone shows its frame.
        assertSame(second, editor.canvasSticker.getChildAt(editor.canvasSticker.getChildCount() - 1));
        assertEquals(editor.emojiList2.get(1).bitmap.getWidth(), second.getWidth());
        assertTrue(frameShown(second));
        assertFalse(frameShown(first));

        // ACTION_DOWN brings the sticker to the front and tells its listener; idle lets any work
        // posted on the main looper run before the frames are checked.
        first.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        idle();
        assertTrue(first.isActiveSticker());
        assertTrue(frameShown(first));
        assertFalse(frameShown(second));
    }

    /**
     * Builds an event with one pointer per (x, y) pair, with pointer ids 0, 1 and so on; for
     * example, touch(ACTION_MOVE, 0, 0, 200, 0) has two pointers.
     */
    static MotionEvent touch(int action, float... points) {
        int count = points.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = points[2 * i];
            coords[i].y = points[2 * i + 1];
        }
        // The arguments after coords are metaState, buttonState, xPrecision, yPrecision, deviceId,
        // edgeFlags, source and flags.
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void photoIsDraggedAndPinched() {
        View photoView = editor.frontImageview;
        // Trace: the down point (10,10) maps through the view's matrix (no transform yet) to
        // (10,10); the move to (30,25) adds (20,15) to the translation.
        photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 30, 25));
        photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 25));
        assertEquals(20, photoView.getTranslationX(), 0.01);
        assertEquals(15, photoView.getTranslationY(), 0.01);

        // The down point (0,0) now maps to (20,15); it only sets the drag start.
        photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        // Pointer index 1 is shifted into the action's index bits; getActionMasked strips them and
        // leaves ACTION_POINTER_DOWN.
        photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, 0, 100, 0));
        // Trace: the start span is 100 (from 0 to 100) at scale 1, and the move gives a span of
        // 200, so the scale is 1 * 200 / 100 = 2; a two-finger move never drags, so the
        // translation stays 20.
        photoView.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 200, 0));
        assertEquals(2, photoView.getScaleX(), 0.01);
        assertEquals(20, photoView.getTranslationX(), 0.01);
    }

    @Test
    public void backClosesOnePanelPerPress() {
        click(editor.lay1);
        click(editor.lyback2);
        // Each back press closes only the innermost open panel, first the colour list and then the
        // background panel; the screen finishes only when no panel is open.
        editor.onBackPressed();
        assertEquals(View.GONE, editor.viewColorList.getVisibility());
        assertEquals(View.VISIBLE, editor.backgroundView.getVisibility());
        editor.onBackPressed();
        assertEquals(View.GONE, editor.backgroundView.getVisibility());
        click(editor.lay4);
        editor.onBackPressed();
        assertEquals(View.GONE, editor.blurView.getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }
}
