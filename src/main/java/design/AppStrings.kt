/*
 * Resource ids for the access-denied, network and unknown error cases, exposed through @JvmField
 * so that Java reads them as static fields.
 */
package design

import com.talnero.helpdesk.R

/**
 * The string resources used by ErrorTypeKt.
 */
object AppStrings {
    @JvmField val ACCESS_DENIED_MESSAGE = R.string.account_invalid_access_message
    @JvmField val ACCESS_DENIED_TITLE = R.string.account_invalid_access_title
    /**
     * The network case pairs a network-specific message with the generic error title.
     */
    @JvmField val NETWORK_MESSAGE = R.string.fs_generic_error_message_net_error
    @JvmField val NETWORK_TITLE = R.string.fs_generic_error_title
    @JvmField val UNKNOWN_MESSAGE = R.string.fs_generic_error_message
    @JvmField val UNKNOWN_TITLE = R.string.fs_generic_something_wrong
}
