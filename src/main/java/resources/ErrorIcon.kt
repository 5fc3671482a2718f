package resources

import com.talnero.helpdesk.R

/**
 * The drawable resources of error states.
 */
object ErrorIcon {
    @JvmField val NETWORK = R.drawable.img_network_error
    @JvmField val expandIcon = R.drawable.ic_sheet_expand
    @JvmField val regenerateIcon = R.drawable.ic_freddy_regenerate
}
