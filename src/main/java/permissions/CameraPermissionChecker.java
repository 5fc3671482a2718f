/*
 * Checks the CAMERA permission each time it is called and caches nothing, so a later grant or
 * revoke shows on the next call.
 */
package permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Tells whether the app holds the camera permission.
 */
public final class CameraPermissionChecker {

    private CameraPermissionChecker() {
    }

    public static boolean hasPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }
}
