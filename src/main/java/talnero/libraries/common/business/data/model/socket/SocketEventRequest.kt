/*
 * Bundles an event name, channel, accId and opt value for a socket request.
 */
package talnero.libraries.common.business.data.model.socket

data class SocketEventRequest(
    val event: String,
    val channel: String,
    val accId: String,
    val opt: Long
)
