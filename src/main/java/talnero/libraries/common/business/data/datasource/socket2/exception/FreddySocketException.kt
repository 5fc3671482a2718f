/*
 * Defines the socket layer's errors: a sealed base with one subclass for failed connections and
 * one for failed channel subscriptions.
 */
package talnero.libraries.common.business.data.datasource.socket2.exception

sealed class FreddySocketException(message: String?, cause: Throwable?) :
    Exception(message, cause) {
    class SocketConnectionException(
        message: String = "Socket connection failed", cause: Throwable? = null
    ) : FreddySocketException(message, cause)

    class ChannelSubscriptionException(
        message: String = "Channel subscription failed", cause: Throwable? = null
    ) : FreddySocketException(message, cause)
}
