package drawables

import com.talnero.helpdesk.R

/**
 * The drawable resources used by CustomerAssetsContent, CustomerTicketsData, CustomerDropDownView.
 */
object DrawableResources {
    @JvmField val emptyStateIcon = R.drawable.img_empty_assets
    @JvmField val emptyState = R.drawable.img_empty_tickets
    @JvmField val dropDown = R.drawable.ic_arrow_down
}
