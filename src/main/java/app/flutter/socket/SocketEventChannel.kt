/*
 * Hooks a socket event stream handler up to a Flutter EventChannel, wrapping it so Flutter's
 * listen and cancel calls reach it.
 */
package app.flutter.socket

import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.EventChannel

abstract class SocketEventChannel: EventStreamHandler {
    companion object {

        fun register(
            binaryMessenger: BinaryMessenger, 
            streamHandler: SocketEventChannel, 
            instanceName: String
        ) {

            // An empty instanceName adds no suffix; "main" yields ".main" at the end of the
            // channel name.
            val separatedMessageChannelSuffix = if (instanceName.isNotEmpty()) ".$instanceName" else ""
            val channelName = "dev.flutter.pigeon.rensavel.PGFSSocketEventChannel.subscribeToSocketChannel$separatedMessageChannelSuffix"

            val internalStreamHandler = StreamHandlerWrapper(streamHandler)
            EventChannel(binaryMessenger, channelName, MessageCodecProvider.codec()).setStreamHandler(internalStreamHandler)
        }
    }
}
