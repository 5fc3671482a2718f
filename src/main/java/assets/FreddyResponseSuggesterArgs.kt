package assets

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.args.BundleConvertible
import app.args.requireParcelable
import app.args.requireParcelableExtra
import kotlinx.parcelize.Parcelize
import app.routes.AppRoute

/**
 * Extras required for starting Freddy suggested responses screen.
 */
@Parcelize
data class FreddyResponseSuggesterArgs(
    val ticketSessionId: String,
    val freddyResponseSuggesterScreen: AppRoute.FreddyResponseSuggester,
) : BundleConvertible, Parcelable {

    /**
     * Convert this [FreddyResponseSuggesterArgs] to its [Bundle] representation by tucking
     * this object as the value of key "KEY_FLUTTER_FREDDY_RESPONSE_SUGGESTER_ARGS"
     *
     * @param key - ignored
     */
    override fun toBundle(key: String): Bundle =
        super.toBundle("KEY_FLUTTER_FREDDY_RESPONSE_SUGGESTER_ARGS")

    /**
     * Both readers use the fixed key that toBundle always writes, whatever key it is given.
     * Changing that key means changing it in all three places, or the screen cannot find its
     * arguments.
     */
    companion object {
        /**
         * Create a [FreddyResponseSuggesterArgs] instance from a [Intent] that contains extras
         *
         * @return the [FreddyResponseSuggesterArgs] that is been requested
         */
        fun fromIntent(intent: Intent): FreddyResponseSuggesterArgs =
            intent.requireParcelableExtra("KEY_FLUTTER_FREDDY_RESPONSE_SUGGESTER_ARGS")

        /**
         * Create a [FreddyResponseSuggesterArgs] instance from a [Bundle].
         *
         * @return the [FreddyResponseSuggesterArgs] that is been requested
         */
        fun fromBundle(bundle: Bundle): FreddyResponseSuggesterArgs =
            bundle.requireParcelable("KEY_FLUTTER_FREDDY_RESPONSE_SUGGESTER_ARGS")
    }
}
