package permission

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

/**
 * Asks the system for the camera permission.
 */
object CameraPermissionRequester {
    fun request(activity: Activity) {
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), 0)
    }
}
