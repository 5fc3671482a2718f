/*
 * Closed set of socket channel events: unsubscription, or a nullable text message.
 */
package talnero.libraries.common.business.data.model.socket2

sealed interface FreddySocketChannelEvent {
    data object UnSubscribed : FreddySocketChannelEvent
    data class Message(val msg: String?) : FreddySocketChannelEvent
}
