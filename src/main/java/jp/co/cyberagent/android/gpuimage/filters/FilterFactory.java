/*
 * Builds GPU image filters from FilterType values, pairing each type with fixed parameters or with
 * a color lookup image. getFilterTypes stores the caller's context in a static field and returns
 * the ordered list of types on offer. createFilter then turns one chosen type into a new filter
 * instance. The lettered lookup variants read their PNGs from assets through that stored context.
 * getFilterTypes must therefore run before createFilter is asked for any of them; otherwise
 * appContext is still null and the call throws a NullPointerException.
 */
package jp.co.cyberagent.android.gpuimage.filters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGammaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMonochromeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageToneCurveFilter;

import lanvizo.photoeditorforinstapic.R;

public class FilterFactory {

    /**
     * Set only by getFilterTypes and read only by loadLookupBitmap, so it stays null until the
     * first getFilterTypes call.
     */
    static Context appContext;
    /**
     * Starts as an empty LinkedList, but each getFilterTypes call replaces it with a fresh
     * ArrayList. The method returns the field itself, so changes a caller makes to the returned
     * list show up here.
     */
    public static  List filterTypes = new LinkedList();

    // Loads a lookup table image from the assets; yields null if the asset cannot be opened.
    public static Bitmap loadLookupBitmap(String fileName) {
        // Uses the stored static context rather than a passed one, which is why getFilterTypes has
        // to be called first.
        AssetManager am = appContext.getResources().getAssets();
        InputStream inputStream = null;
        try {
            // The suffix goes between a fixed prefix and the extension, so "05" opens
            // lookupFliter/lookup05.png under the assets root.
            inputStream = am.open("lookupFliter/lookup"+ fileName +".png");
        }catch (IOException e){
            e.printStackTrace();
        }

        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        // The stream is closed only after decoding has read it; a failed close is printed and the
        // decoded bitmap is still returned.
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Records the context for later asset loads, then rebuilds the list on every call, so repeated
     * calls never pile up duplicates. The result holds 24 types in this order: Haze, TONE_CURVE,
     * MONOCHROME, CONTRAST, then the twenty lookup variants A through T. The other FilterType
     * constants can still be built by createFilter but are not offered here.
     */
    public static List getFilterTypes(Context context) {
        appContext = context;
        filterTypes = new ArrayList();
        filterTypes.add(FilterType.Haze);
        filterTypes.add(FilterType.TONE_CURVE);
        filterTypes.add(FilterType.MONOCHROME);
        filterTypes.add(FilterType.CONTRAST);

        // Lookup variants follow in letter order; createFilter picks an asset image for each one.
        filterTypes.add(FilterType.LOOKUP_AMATORKA_A);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_B);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_C);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_D);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_E);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_F);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_G);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_H);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_I);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_J);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_K);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_L);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_M);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_N);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_O);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_P);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_Q);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_R);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_S);
        filterTypes.add(FilterType.LOOKUP_AMATORKA_T);

        return filterTypes;
    }

    /**
     * Creates a new filter on every call with nothing cached, so curve and lookup types reread
     * their file each time. A null filterType fails with a NullPointerException at the switch. The
     * context argument is used only by TONE_CURVE and LOOKUP_AMATORKA; the lettered lookups ignore
     * it.
     */
    public static GPUImageFilter createFilter(Context context, FilterType filterType) {
        GPUImageFilter filter;
        // Every FilterType constant currently has a case, so the default is reached only by a
        // constant added to the enum without a matching case here.
        switch (filterType) {
            // The numbered contrast variants step down in strength: 3.0, then 2.0, then 1.5.
            case CONTRAST:
                return new GPUImageContrastFilter(3.0f);
            case CONTRAST_1:
                return new GPUImageContrastFilter(2.0f);
            case CONTRAST_2:
                return new GPUImageContrastFilter(1.5f);
            case GRAYSCALE:
                return new GPUImageGrayscaleFilter();
            case MONOCHROME:
                return new GPUImageMonochromeFilter();
            // Hue variants go up by 10 per suffix: 10, 20, 30 and 40.
            case HUE:
                return new GPUImageHueFilter(10.0f);
            case HUE_1:
                return new GPUImageHueFilter(20.0f);
            case HUE_2:
                return new GPUImageHueFilter(30.0f);
            case HUE_3:
                return new GPUImageHueFilter(40.0f);
            case GAMMA:
                return new GPUImageGammaFilter(1.3f);
            case GAMMA_1:
                return new GPUImageGammaFilter(1.6f);
            case GAMMA_2:
                return new GPUImageGammaFilter(1.9f);
            // Sepia intensity falls as the suffix rises: 0.5, 0.3, 0.2.
            case SEPIA:
                return new GPUImageSepiaFilter(0.5f);
            case SEPIA_1:
                return new GPUImageSepiaFilter(0.3f);
            case SEPIA_2:
                return new GPUImageSepiaFilter(0.2f);
            case Haze:
                return new GPUImageHazeFilter();
            case TONE_CURVE:
                // The curve file comes from a raw resource opened through the context argument,
                // not through the stored appContext.
                filter = new GPUImageToneCurveFilter();
                ((GPUImageToneCurveFilter) filter).setFromCurveFileInputStream(context.getResources().openRawResource(R.raw.tone_cuver_sample));
                return filter;
            case LOOKUP_AMATORKA:
                // This variant decodes a bundled drawable through the passed context, so unlike
                // the lettered ones it works even if getFilterTypes has not run.
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.lookup_amatorka));
                return filter;
            case LOOKUP_AMATORKA_A:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("01"));
                return filter;
            case LOOKUP_AMATORKA_B:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("02"));
                return filter;
            case LOOKUP_AMATORKA_C:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("03"));
                return filter;
            case LOOKUP_AMATORKA_D:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("04"));
                return filter;
            case LOOKUP_AMATORKA_E:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("05"));
                return filter;
            case LOOKUP_AMATORKA_F:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("06"));
                return filter;
            case LOOKUP_AMATORKA_G:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("07"));
                return filter;
            case LOOKUP_AMATORKA_H:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("08"));
                return filter;
            case LOOKUP_AMATORKA_I:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("10"));
                return filter;
            case LOOKUP_AMATORKA_J:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("11"));
                return filter;
            case LOOKUP_AMATORKA_K:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("12"));
                return filter;
            case LOOKUP_AMATORKA_L:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("13"));
                return filter;
            case LOOKUP_AMATORKA_M:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("14"));
                return filter;
            case LOOKUP_AMATORKA_N:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("15"));
                return filter;
            case LOOKUP_AMATORKA_O:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("16"));
                return filter;
            case LOOKUP_AMATORKA_P:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("17"));
                return filter;
            case LOOKUP_AMATORKA_Q:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("18"));
                return filter;
            case LOOKUP_AMATORKA_R:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("19"));
                return filter;
            case LOOKUP_AMATORKA_S:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("20"));
                return filter;
            case LOOKUP_AMATORKA_T:
                filter = new GPUImageLookupFilter();
                ((GPUImageLookupFilter) filter).setBitmap(loadLookupBitmap("21"));
                return filter;
            default:
                throw new IllegalStateException("No filter of that type!");
        }
    }

}
