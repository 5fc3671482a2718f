/*
 * Launches LorveLorActivity with no input and reads its result back as a nullable LorveLorResult.
 */
package app.oncall.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.core.util.getParcelableExtraCompat
import talnero.features.oncall.ui.lorvelor.view.activity.LorveLorActivity
import oncall.LorveLorResult

class LorveLorContract : ActivityResultContract<Unit, LorveLorResult?>() {

    override fun createIntent(context: Context, input: Unit): Intent =
        LorveLorActivity.createIntent(context)

    /**
     * Returns null when the activity did not finish with RESULT_OK or sent no intent.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): LorveLorResult? =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // May also be null if the intent lacks a KEY_RESULT extra.
            intent.getParcelableExtraCompat("KEY_RESULT", LorveLorResult::class.java)
        } else {
            null
        }
}
