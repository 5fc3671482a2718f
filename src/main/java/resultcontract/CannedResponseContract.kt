/*
 * Launches CannedResponseActivity with a string input and turns its reply into a
 * CannedResponseActivityResult. A result code other than RESULT_OK, or a missing intent, yields
 * null; otherwise content and attachments are read from fixed extra keys.
 */
package resultcontract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable

import androidx.activity.result.contract.ActivityResultContract

import com.talnero.helpdesk.ui.user.ticket.activity.CannedResponseActivity

class CannedResponseContract : ActivityResultContract<String, CannedResponseActivityResult?>() {
    override fun createIntent(context: Context, input: String): Intent {
        return CannedResponseActivity.createIntent(context, input)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CannedResponseActivityResult? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null

        // A missing content extra becomes an empty string, while missing attachments stay null.
        val contentHtml = intent.getStringExtra("EXTRA_KEY_CANNED_RESPONSE_CONTENT") ?: ""
        val attachments = intent.getParcelableArrayListExtra<Parcelable>("EXTRA_KEY_CANNED_RESPONSE_ATTACHMENT")
        return CannedResponseActivityResult(contentHtml, attachments)
    }
}
