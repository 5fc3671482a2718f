/*
 * Carries the approval chain route into the approval chain screen in one of two shapes: a change's
 * chain, or a ticket's chain that also carries the ticket session id. fromBundle reads either
 * shape back from a single key.
 */
package app.approval.args

import android.os.Bundle
import app.args.BundleConvertible
import app.args.requireParcelable
import app.routes.AppRoute
import kotlinx.parcelize.Parcelize

/** Arguments of the approval chain screen of a change or a ticket. */
sealed class ApprovalChainScreenArgs : BundleConvertible {
    /**
     * Both cases expose the route here, so callers can read it without checking which case they
     * hold.
     */
    abstract val approvalChainScreen: AppRoute.ApprovalChainList

    @Parcelize
    data class ChangeApprovalChainList(
        override val approvalChainScreen: AppRoute.ApprovalChainList
    ) : ApprovalChainScreenArgs()

    @Parcelize
    data class TicketApprovalChainList(
        val ticketSessionId: String,
        override val approvalChainScreen: AppRoute.ApprovalChainList
    ) : ApprovalChainScreenArgs()

    companion object {
        fun fromBundle(bundle: Bundle): ApprovalChainScreenArgs =
            bundle.requireParcelable("KEY_FLUTTER_APPROVAL_CHAIN_LIST_ARGS")
    }
}
