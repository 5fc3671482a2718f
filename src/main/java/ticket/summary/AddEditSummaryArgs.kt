/*
 * Carries a ticket id and either an automatic or an edit mode between screens as a parcelable
 * intent extra.
 */
package ticket.summary

import android.content.Intent
import android.os.Parcelable
import app.args.BundleConvertible
import app.args.requireParcelableExtra
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddEditSummaryArgs(
    val ticketId: Long,
    val mode: Mode
) : BundleConvertible, Parcelable {
    companion object {
        /**
         * Reads the instance back through the shared requireParcelableExtra helper, with the type
         * inferred from the return type.
         */
        fun fromIntent(intent: Intent): AddEditSummaryArgs = intent.requireParcelableExtra()
    }

    sealed interface Mode : Parcelable {
        @Parcelize
        object Automatic : Mode

        @Parcelize
        data class Edit(val summary: String, val state: EditState) : Mode {
            enum class EditState { DEFAULT, REGENERATE, EXPAND }
        }
    }
}
