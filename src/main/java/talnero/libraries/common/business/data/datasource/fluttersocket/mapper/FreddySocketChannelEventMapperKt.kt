/*
 * Turns a socket channel event into the matching Pigeon message so it can be passed to Flutter.
 */
package talnero.libraries.common.business.data.datasource.fluttersocket.mapper

import talnero.libraries.common.business.data.model.socket2.FreddySocketChannelEvent
import app.flutter.socket.MessageReceivedEvent
import app.flutter.socket.PigeonMessage
import app.flutter.socket.UnSubscribedEvent

fun FreddySocketChannelEvent.toPGFSSocketChannelEvent(channelName: String): PigeonMessage {
    // The when has no else branch, so the message payload comes from the event itself while an
    // unsubscribe uses the channel name the caller passes in.
    return when (this) {
        is FreddySocketChannelEvent.Message -> MessageReceivedEvent(msg)
        is FreddySocketChannelEvent.UnSubscribed -> UnSubscribedEvent(channelName)
    }
}
