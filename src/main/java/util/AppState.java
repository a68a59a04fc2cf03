/*
 * Holds process-wide editor state in mutable static fields: output size, the current image file
 * and path, and the bitmaps of the editing stages. Any code can read or replace them. The two
 * folder paths are fixed when the class loads.
 */
package util;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;

public class AppState
{
    public static int outputWidth;
    public static int outputHeight;

    public static boolean textSticker = false;
    public static String currentImagePath;
    public static File currentImageFile;
    public static Bitmap originalBitmap;
    public static Bitmap editedBitmap;
    public static Bitmap resultBitmap;
    public static Bitmap previewBitmap;
    public static Bitmap overlayBitmap;
    /**
     * The folder name starts with a dot, so it sits hidden under external storage.
     */
    public static final String dcimFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".lanvizo/DCIM";
    /**
     * Unlike dcimFolderPath, this path ends with a separator.
     */
    public static final String rockyouFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator +"Lanvizo" +File.separator;
}
