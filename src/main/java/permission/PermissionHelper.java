package permission;

import android.app.Activity;

import permissions.CameraPermissionChecker;

/**
 * Tells a screen whether it may offer its camera actions, asking for the camera permission when
 * the app does not hold it yet.
 */
public final class PermissionHelper {

    public interface PermissionCallback {
        void onDependentVisibilityChanged(boolean granted);
    }

    private PermissionHelper() {
    }

    public static void register(Activity activity, PermissionCallback callback) {
        boolean granted = CameraPermissionChecker.hasPermission(activity);
        if (!granted) {
            CameraPermissionRequester.INSTANCE.request(activity);
        }
        callback.onDependentVisibilityChanged(granted);
    }
}
