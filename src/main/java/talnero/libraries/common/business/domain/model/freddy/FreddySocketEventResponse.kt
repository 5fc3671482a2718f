/*
 * Models socket event results: a subscription signal, or a received message that may be null.
 */
package talnero.libraries.common.business.domain.model.freddy

sealed interface FreddySocketEventResponse {
  object Subscribed : FreddySocketEventResponse

  data class MessageReceived(val message: String?) : FreddySocketEventResponse
}
