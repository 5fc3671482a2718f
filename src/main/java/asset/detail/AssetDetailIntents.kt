/*
 * Builds the intent that opens asset detail through the inherited package-intent helper, with the
 * given args attached.
 */
package asset.detail

import android.content.Context
import android.content.Intent
import app.intent.IntentFactory
import assetdetail2.AssetDetailArgs

object AssetDetailIntents : IntentFactory() {

    fun createIntent(context: Context, args: AssetDetailArgs): Intent {
        return createPackageIntent(context, "action.asset.detail.open").apply {
            // The receiving side must read the args back under this same extra key.
            putExtra("KEY_ARGS", args)
        }
    }
}
