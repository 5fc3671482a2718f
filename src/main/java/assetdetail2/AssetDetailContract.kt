/*
 * Builds the asset detail launch intent from AssetDetailArgs through AssetDetailActivity and, on
 * return, extracts the parcelable result under the "KEY_RESULT" extra.
 */
package assetdetail2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.talnero.helpdesk.ui.user.asset.activity.AssetDetailActivity

/**
 * Performs navigation to the asset detail screen.
 *
 * Returns [AssetDetailResult] indicating if asset has been modified.
 */
class AssetDetailContract : ActivityResultContract<AssetDetailArgs, AssetDetailResult?>() {
    override fun createIntent(context: Context, input: AssetDetailArgs): Intent = buildIntent(context, input)

    /**
     * Gives null when the result is not RESULT_OK, when no intent came back, or when the extra is
     * absent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): AssetDetailResult? {
        return when {
            resultCode == Activity.RESULT_OK && intent != null -> intent.getParcelableExtra<AssetDetailResult>("KEY_RESULT")
            else -> null
        }
    }

    /**
     * The non-null assertion throws NullPointerException if the activity's factory returns null
     * for these identifiers.
     */
    private fun buildIntent(context: Context, args: AssetDetailArgs): Intent = AssetDetailActivity.createIntentWithAssociated(
        context,
        args.displayId,
        args.id,
    )!!
}
