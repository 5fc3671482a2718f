/*
 * Parcelable arguments for a Flutter-hosting screen, read back from an Intent under a fixed extra
 * key.
 */
package app.flutter4

import android.content.Intent
import android.os.Parcelable
import app.args.BundleConvertible
import app.args.requireParcelableExtra
import app.routes.FlutterExtraArgs
import kotlinx.parcelize.Parcelize

@Parcelize
data class FlutterBaseArgs(
    val extraArgs: FlutterExtraArgs? = null,
    val navigateToNotificationList: Boolean? = false,
) : BundleConvertible, Parcelable {

    override fun toString(): String =
        "FSFlutterBaseArgs(fsFlutterExtraArgs=$extraArgs, navigateToNotificationList=$navigateToNotificationList)"

    companion object {
        fun fromIntent(intent: Intent) =
            intent.requireParcelableExtra<FlutterBaseArgs>(KEY_FLUTTER_BASE_ARGS)

        /**
         * Whatever puts these args into an Intent must use this same key for fromIntent to find
         * them.
         */
        private const val KEY_FLUTTER_BASE_ARGS = "KEY_FLUTTER_BASE_ARGS"
    }
}
