package design

import com.talnero.helpdesk.R

/**
 * The drawable resources used by ErrorTypeKt.
 */
object AppDrawables {
    @JvmField val ERROR_ICON = R.drawable.ic_error
    @JvmField val NETWORK_ICON = R.drawable.ic_no_network
}
