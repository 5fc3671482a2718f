package resources

import com.talnero.helpdesk.R

/**
 * The drawable resources used by CustomerDetailsMapper, ProfileSampleData and the customer detail,
 * ticket filter and list composables.
 */
object DrawableResources {
    @JvmField val delete = R.drawable.ic_outline_delete
    @JvmField val ic_delete = R.drawable.ic_outline_delete
    @JvmField val restore = R.drawable.ic_restore
    @JvmField val createTicketIcon = R.drawable.ic_add
    @JvmField val dropdownArrow = R.drawable.ic_arrow_down
    @JvmField val emptyStateImage = R.drawable.img_empty_tickets
}
