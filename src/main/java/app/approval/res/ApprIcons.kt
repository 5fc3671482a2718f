/*
 * Holds the drawable resource ids of the approval status row icons; @JvmField exposes them to Java
 * as plain static fields with no getters.
 */
package app.approval.res

import com.talnero.helpdesk.R

/** Status icons of the approval trail rows. */
object ApprIcons {
    @JvmField val RequestIcon = R.drawable.ic_approval_status_requested
    @JvmField val ApproveIcon = R.drawable.ic_approval_status_approved
    @JvmField val RejectIcon = R.drawable.ic_approval_status_rejected
    @JvmField val UpdateIcon = R.drawable.ic_approval_status_cancelled
    @JvmField val PeerApproveIcon = R.drawable.ic_approve_approval_status
}
