/*
 * Parcelable, bundle-convertible arguments for one on-call shift: schedule, shift and event IDs,
 * time window, roster type and override flag, with workspaceId the only nullable field.
 */
package shiftdetails

import android.content.Intent
import talnero.features.oncall.data.model.OnCallRosterType
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import app.args.BundleConvertible
import app.args.requireParcelableExtra

@Parcelize
data class ShiftDetailsArgs(
    val scheduleId: Long,
    val scheduleName: String,
    val shiftId: Long,
    val shiftStartTime: ZonedDateTime,
    val shiftEndTime: ZonedDateTime,
    val workspaceId: Long?,
    val agentGroupId: Long,
    val rosterType: OnCallRosterType,
    val shiftEventId: Long,
    val isOverriddenShift: Boolean
) : BundleConvertible {
    companion object {
        /**
         * Rebuilds the args from an Intent's parcelable extra, relying on requireParcelableExtra
         * for the key and missing-extra handling.
         */
        fun shiftDetailsArgs(intent: Intent): ShiftDetailsArgs {
            return intent.requireParcelableExtra()
        }
    }
}
