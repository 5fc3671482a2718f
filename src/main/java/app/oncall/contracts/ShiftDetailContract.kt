/*
 * Opens ShiftDetailActivity for the given args and always returns a non-null ShiftDetailResult to
 * the caller.
 */
package app.oncall.contracts

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import app.core.util.getParcelableExtraCompat
import talnero.features.oncall.ui.shiftdetails.view.activity.ShiftDetailActivity
import shiftdetails.ShiftDetailResult
import shiftdetails.ShiftDetailsArgs

class ShiftDetailContract : ActivityResultContract<ShiftDetailsArgs, ShiftDetailResult>() {

    override fun createIntent(context: Context, input: ShiftDetailsArgs): Intent =
        ShiftDetailActivity.newIntent(context, input)

    /**
     * Any non-OK result code or missing intent yields ShiftDetailResult(false, false), so callers
     * never handle null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): ShiftDetailResult =
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // A RESULT_OK intent without a KEY_RESULT extra falls back to the same default.
            intent.getParcelableExtraCompat("KEY_RESULT", ShiftDetailResult::class.java)
                ?: ShiftDetailResult(false, false)
        } else {
            ShiftDetailResult(false, false)
        }
}
