package util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriUtils {
    /**
     * The file behind a file:// URI, or the media store's DATA column of a content:// URI; null
     * when the media store has no row for it.
     */
    public static String getPath(Context context, Uri uri) {
        // The scheme is compared ignoring case; a URI without a scheme goes to the media store
        // query.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        // The resolver returns null when the query cannot be run.
        if (cursor == null) {
            return null;
        }
        try {
            // getColumnIndexOrThrow throws if the provider has no DATA column.
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)) : null;
        } finally {
            cursor.close();
        }
    }
}
