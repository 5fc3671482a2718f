/*
 * Wraps what the socket can emit: either a mapped incoming message or a signal that the connection
 * closed.
 */
package talnero.libraries.common.business.data.datasource.socket2.model

import talnero.libraries.common.business.data.model.socket2.FreddySocketIncomingMessage

internal sealed interface FreddySocketIncomingEvent {
    data class Message(val response: FreddySocketIncomingMessage) : FreddySocketIncomingEvent
    data object Closed : FreddySocketIncomingEvent
}
