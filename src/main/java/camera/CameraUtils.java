package camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;

/**
 * Helpers for taking a photo with the camera app.
 */
public final class CameraUtils {

    private CameraUtils() {
    }

    /**
     * A new empty JPEG file named after the prefix, in the app's own pictures folder.
     */
    public static File createImageFile(String prefix, Context context) throws IOException {
        return File.createTempFile(prefix, ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
    }

    /**
     * True while the camera permission is not granted, so it has to be asked for first.
     */
    public static boolean shouldShowPicker(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED;
    }
}
