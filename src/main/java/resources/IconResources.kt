package resources

import com.talnero.helpdesk.R

/**
 * The drawable resources of the approval list, detail and approve/reject footer.
 */
object IconResources {
    @JvmField val approve = R.drawable.ic_approve
    @JvmField val attachment = R.drawable.ic_attachment
    @JvmField val icChange = R.drawable.ic_change
    @JvmField val icTicket = R.drawable.ic_ticket
    @JvmField val ic_arrow_right = R.drawable.ic_arrow_right
    @JvmField val reject = R.drawable.ic_reject
}
