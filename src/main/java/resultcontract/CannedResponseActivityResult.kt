/*
 * Holds the text and optional attachments returned from the canned-response screen.
 */
package resultcontract

import android.os.Parcelable

data class CannedResponseActivityResult(
    val content: String,
    val attachments: List<Parcelable>?
)
