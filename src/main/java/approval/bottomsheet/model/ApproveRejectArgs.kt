package approval.bottomsheet.model

import android.os.Bundle
import app.args.BundleConvertible
import app.args.requireParcelable
import kotlinx.parcelize.Parcelize
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus

/** Arguments of the approve or reject remark sheet: which of the two the remark is for. */
@Parcelize
data class ApproveRejectArgs(val status: UpdateApprovalStatus) : BundleConvertible {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ApproveRejectArgs = bundle.requireParcelable()
    }
}
