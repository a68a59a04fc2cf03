package util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import java.io.File;

public class ShareUtils {
    /**
     * Sends the last saved photo to the app of the given package.
     */
    public static void shareToPackage(Context context, String packageName) {
        // The file comes from the shared AppState.currentImageFile field, so that field must point
        // at the photo before this call.
        send(context, createIntent(AppState.currentImageFile).setPackage(packageName));
    }

    public static void shareToWhatsapp(Context context, File file) {
        send(context, createIntent(file).setPackage("com.whatsapp"));
    }

    /**
     * Offers the file to any app through the system chooser.
     */
    public static void shareFile(Context context, File file) {
        send(context, Intent.createChooser(createIntent(file), "Share via"));
    }

    static Intent createIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        return intent;
    }

    static void send(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "App is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
