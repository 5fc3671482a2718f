/*
 * Starts FreddyResponseSuggesterActivity with its args and reads back a
 * FreddyResponseSuggesterResult stored under KEY_RESULT. createIntent only delegates to the public
 * buildIntent, so code outside the launcher can build the same intent.
 */
package resultcontract

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import assets.FreddyResponseSuggesterArgs

import com.talnero.helpdesk.ui.user.ticket.activity.FreddyResponseSuggesterActivity

import app.core.util.getParcelableExtraCompat

class FreddyResponseSuggesterContract :
    ActivityResultContract<FreddyResponseSuggesterArgs, FreddyResponseSuggesterResult?>() {
    fun buildIntent(context: Context, input: FreddyResponseSuggesterArgs): Intent {
        return FreddyResponseSuggesterActivity.createIntent(context, input)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): FreddyResponseSuggesterResult? {
        // A result code other than RESULT_OK, or a null intent, gives null without reading any
        // extra.
        return if (resultCode == RESULT_OK && intent != null) {
            intent.getParcelableExtraCompat("KEY_RESULT", FreddyResponseSuggesterResult::class.java)
        } else {
            null
        }
    }

    override fun createIntent(
        context: Context,
        input: FreddyResponseSuggesterArgs,
    ): Intent {
        return buildIntent(context, input)
    }
}
