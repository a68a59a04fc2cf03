/*
 * Checks rules of the app's helpers that hold outside any full editing flow: the name comparator,
 * the sample-size choice, the filter list and factory, the blur effect, and the photo-file and
 * view-recycling helpers. Each test builds its input directly, calls one helper and asserts on its
 * result. Only the comparator needs a started PhotoPickActivity, which TestSupport.start provides.
 * The file test mounts storage before it creates anything.
 */
package lanvizo.photoeditorforinstapic;

import static lanvizo.photoeditorforinstapic.TestSupport.*;
import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import effect.BlurEffect;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;
import jp.co.cyberagent.android.gpuimage.filters.FilterFactory;
import jp.co.cyberagent.android.gpuimage.filters.FilterType;
import util.AppState;
import util.BitmapUtils;
import util.ImageLoaderUtils;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    @Test
    public void naturalOrderComparesNumbersAsNumbers() {
        // The comparator takes an activity, so one is run through setup first and the main looper
        // is idled before the comparator is built.
        NaturalOrderComparator order = new NaturalOrderComparator(start(PhotoPickActivity.class, null));
        // Numbers inside names compare by value, so 2 comes before 10 even though "1" sorts before
        // "2" as text. These two calls expect exactly -1 and 1, not just the sign.
        assertEquals(-1, order.compare("2.png", "10.png"));
        assertEquals(1, order.compare("img10_1", "img2_1"));
        String[] names = {"10.png", "1.png", "2.png"};
        Arrays.sort(names, order);
        assertEquals(Arrays.asList("1.png", "2.png", "10.png"), Arrays.asList(names));
        // fall-backs to string order: no numbers, other group counts, a later group differing,
        // a number too large for an int
        assertTrue(order.compare("b.png", "a.png") > 0);
        // One number group against two falls back to text order: '1' < '2' gives a negative
        // result, though 10 > 2.
        assertTrue(order.compare("10.png", "2_1.png") < 0);
        // The first groups differ (2 against 10) and so do the later ones (9 against 1), so text
        // order decides: '2' > '1' gives a positive result, though 2 < 10.
        assertTrue(order.compare("2_9.png", "10_1.png") > 0);
        // Eleven and twelve digits overflow an int, so text order decides: '9' > '1' gives a
        // positive result although the second number is larger.
        assertTrue(order.compare("99999999999.png", "100000000000.png") > 0);
        // Equal numbers with different text tie at 0, so these names compare by their number
        // groups alone.
        assertEquals(0, order.compare("a1.png", "b1.png"));
        // equal values written differently keep one order both ways
        assertTrue(order.compare("a01.png", "a1.png") < 0);
        assertTrue(order.compare("a1.png", "a01.png") > 0);
    }

    @Test
    public void sampleSizeHalvesWhileBothSidesStayAboveTheTarget() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = 4000;
        options.outHeight = 3000;
        // A 4000x3000 source has 2000x1500 at sample 2, both sides above 1000x750, while sample 4
        // would reach the target exactly, so 2 is expected. For 400x300, sample 8 gives 500x375
        // and sample 16 gives 250x187, so 8 is expected.
        assertEquals(2, BitmapUtils.calculateInSampleSize(options, 1000, 750));
        assertEquals(8, BitmapUtils.calculateInSampleSize(options, 400, 300));
        // A target equal to the source, or matched on one side (3000 high), never halves, so the
        // size stays at 1.
        assertEquals(1, BitmapUtils.calculateInSampleSize(options, 4000, 3000));
        assertEquals(1, BitmapUtils.calculateInSampleSize(options, 3000, 3000));
    }

    @Test
    public void offeredFiltersComeInOrderAndEachBuilds() {
        List<?> types = FilterFactory.getFilterTypes(RuntimeEnvironment.getApplication());
        // The list holds 24 types in a fixed order; only its first five entries and its last entry
        // are pinned here.
        assertEquals(24, types.size());
        assertEquals(Arrays.asList(FilterType.Haze, FilterType.TONE_CURVE, FilterType.MONOCHROME, FilterType.CONTRAST,
                FilterType.LOOKUP_AMATORKA_A), types.subList(0, 5));
        assertEquals(FilterType.LOOKUP_AMATORKA_T, types.get(23));
        // Key "21" yields a lookup bitmap while "09" yields null, so not every two-digit key has a
        // table.
        assertNotNull(FilterFactory.loadLookupBitmap("21"));
        assertNull(FilterFactory.loadLookupBitmap("09"));
        // Every FilterType must build a filter, whether or not it is offered in the list; tone
        // curve and Amatorka lookup must build their specific classes.
        for (FilterType type : FilterType.values()) {
            assertNotNull(FilterFactory.createFilter(RuntimeEnvironment.getApplication(), type));
        }
        assertTrue(FilterFactory.createFilter(RuntimeEnvironment.getApplication(), FilterType.TONE_CURVE) instanceof GPUImageToneCurveFilter);
        assertTrue(FilterFactory.createFilter(RuntimeEnvironment.getApplication(), FilterType.LOOKUP_AMATORKA) instanceof GPUImageLookupFilter);
    }

    @Test
    public void blurSpreadsAnEdgeAndLeavesTheSource() {
        // A 20x10 image, black where x < 10 and white where x >= 10, gives one vertical edge
        // between columns 9 and 10.
        Bitmap source = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.BLACK);
        for (int y = 0; y < 10; y++) {
            for (int x = 10; x < 20; x++) {
                source.setPixel(x, y, Color.WHITE);
            }
        }
        BlurEffect blur = new BlurEffect(source);
        // Before any radius is set the result is already a separate bitmap, but the pixel beside
        // the edge is still pure black, so nothing has been blurred yet.
        Bitmap copy = blur.getBlurredBitmap();
        assertNotSame(source, copy);
        assertEquals(Color.BLACK, copy.getPixel(9, 5));

        // At radius 2 the far corners stay pure, and the pixel beside the edge gets a red level
        // strictly between 0 and 255 while staying fully opaque.
        blur.setRadius(2);
        Bitmap blurred = blur.getBlurredBitmap();
        assertEquals(20, blurred.getWidth());
        assertEquals(10, blurred.getHeight());
        assertEquals(Color.BLACK, blurred.getPixel(0, 0));
        assertEquals(Color.WHITE, blurred.getPixel(19, 9));
        int spread = Color.red(blurred.getPixel(9, 5));
        assertTrue(spread > 0 && spread < 255);
        assertEquals(255, Color.alpha(blurred.getPixel(9, 5)));
        // Blurring works on a copy, so the source pixel is still black.
        assertEquals(Color.BLACK, source.getPixel(9, 5));
    }

    @Test
    public void photoFilesAndRecycledViews() {
        // The photo folders come from AppState paths on external storage, so storage is mounted
        // before any file is made.
        mountStorage();
        File photo = ImageLoaderUtils.createPhotoFile();
        assertTrue(photo.exists());
        assertEquals(new File(AppState.dcimFolderPath), photo.getParentFile());
        File saved = ImageLoaderUtils.createRockyouPhotoFile();
        assertTrue(saved.getName().endsWith(".jpg"));
        assertEquals(new File(AppState.rockyouFolderPath), saved.getParentFile());

        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // A null view and a view holding a non-bitmap drawable both return false. Only a
        // BitmapDrawable's bitmap is recycled, and afterward the drawable holds null.
        assertFalse(ImageLoaderUtils.recycleImageViewBitmap(null));
        view.setImageDrawable(new ColorDrawable(Color.RED));
        assertFalse(ImageLoaderUtils.recycleImageViewBitmap(view));
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        view.setImageBitmap(bitmap);
        assertTrue(ImageLoaderUtils.recycleImageViewBitmap(view));
        assertTrue(bitmap.isRecycled());
        assertNull(((android.graphics.drawable.BitmapDrawable) view.getDrawable()).getBitmap());
    }
}
