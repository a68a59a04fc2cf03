/*
 * Groups image helpers: loader set-up, storage checks, freeing an ImageView's bitmap and creating
 * empty photo files. initImageLoader configures the shared ImageLoader singleton with disk and
 * memory caching, and makes a second attempt if the first throws. The two file creators share one
 * pattern: pick a folder by storage state, make sure it exists, then create a file named by the
 * current millisecond. Errors are swallowed, and a null return signals failure.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.util.Date;

public class ImageLoaderUtils {
    public static ImageLoader initImageLoader(Context context) {
        DisplayImageOptions defaultDisplayOptions;
        ImageLoader imageLoader = null;
        try {
            // The returned directory is not kept, so the configuration below does not point at it.
            StorageUtils.getOwnCacheDirectory(context, ".lanvizo/Cache");
            // RGB_565 uses two bytes per pixel instead of four, halving decoded bitmap memory at
            // the cost of alpha.
            defaultDisplayOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).build();
            // WeakMemoryCache holds entries through weak references, so the garbage collector may
            // drop cached bitmaps at any time.
            ImageLoaderConfiguration loaderConfiguration = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(defaultDisplayOptions).memoryCache(new WeakMemoryCache()).build();
            imageLoader = ImageLoader.getInstance();
            imageLoader.init(loaderConfiguration);
        } catch (Exception ex) {
            Log.e("Imageloader", "imageloader error cache " + ex.getMessage());
            // Retry the set-up without preparing the cache directory
            try {
                // Builds the same options and configuration as the first attempt.
                defaultDisplayOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).build();
                ImageLoaderConfiguration config_without_cache = new ImageLoaderConfiguration.Builder(context).defaultDisplayImageOptions(defaultDisplayOptions).memoryCache(new WeakMemoryCache()).build();
                imageLoader = ImageLoader.getInstance();
                imageLoader.init(config_without_cache);
            } catch (Exception ex1) {
                Log.e("Imageloader", "imageloader without cache " + ex1.getMessage());
            }
        }
        // Null only when getInstance itself threw in both attempts; an init failure alone still
        // returns the singleton.
        return imageLoader;
    }
    public static String selectedImagePath;

    public static boolean isExternalStorageMounted() {
        String state = Environment.getExternalStorageState();
        // True only when the state is exactly "mounted"; a read-only mount reports "mounted_ro"
        // and is excluded.
        return state.equals("mounted") && !state.equals("mounted_ro");
    }

    public static boolean recycleImageViewBitmap(ImageView imageView) {
        // A null view, or a drawable that is not a BitmapDrawable, is left untouched and reported
        // as false.
        if (imageView == null) {
            return false;
        }
        Drawable drawable = imageView.getDrawable();
        if (!(drawable instanceof BitmapDrawable)) {
            return false;
        }
        // The view is cleared before recycling so it never draws a recycled bitmap;
        // setCallback(null) detaches the drawable from the view.
        imageView.setImageBitmap(null);
        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
        bitmapDrawable.setCallback(null);
        Bitmap bitmap = bitmapDrawable.getBitmap();
        // Already recycled or absent bitmaps are skipped, yet the method still returns true
        // because the view was cleared.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return true;
    }

    public static File createPhotoFile() {
        File photoFile = null;
        try {
            File folder;
            // Without writable external storage the folder falls under the system root directory
            // from Environment.getRootDirectory().
            if (isExternalStorageMounted()) {
                folder = new File(AppState.dcimFolderPath);
            } else {
                folder = new File(Environment.getRootDirectory(), ".lanvizo");
            }
            if (folder.exists() || folder.mkdirs()) {
                // Named by milliseconds since the epoch; if that name already exists,
                // createNewFile returns false and the existing file is still returned.
                File newFile = new File(folder.getPath() + File.separator + new Date().getTime() + ".jpg");
                newFile.createNewFile();
                photoFile = newFile;
            }
        } catch (Exception exception) {
        }
        // Null when the folder cannot be made or any step throws.
        return photoFile;
    }

    /**
     * Same as createPhotoFile, but targets the public Lanvizo folder.
     */
    public static File createRockyouPhotoFile() {
        File photoFile = null;
        try {
            File folder;
            if (isExternalStorageMounted()) {
                // rockyouFolderPath already ends with a separator, so the path built below carries
                // two in a row.
                folder = new File(AppState.rockyouFolderPath);
            } else {
                folder = new File(Environment.getRootDirectory(), "Lanvizo");
            }
            if (folder.exists() || folder.mkdirs()) {
                File newFile = new File(folder.getPath() + File.separator + new Date().getTime() + ".jpg");
                newFile.createNewFile();
                photoFile = newFile;
            }
        } catch (Exception exception) {
        }
        return photoFile;
    }
}
