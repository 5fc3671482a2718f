/*
 * Bridges one socket channel to a Flutter event stream. When Flutter listens, a coroutine in the
 * given scope subscribes through the socket controller and forwards events to the sink. The sink
 * receives a subscribed marker, then each mapped channel event, then an unsubscribed marker and
 * end of stream once the event flow completes. onCancel stops the coroutine and closes the sink. A
 * new onListen replaces the sink and first cancels any earlier job.
 */
package talnero.libraries.common.business.data.datasource.fluttersocket

import app.flutter.socket.EventSinkWrapper
import app.flutter.socket.SocketEventChannel
import app.flutter.socket.SubscribedEvent
import app.flutter.socket.UnSubscribedEvent
import app.logging.Logger2
import talnero.libraries.common.business.data.datasource.fluttersocket.mapper.toPGFSSocketChannelEvent
import talnero.libraries.common.business.data.datasource.socket2.FSFreddySocketController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class PGFlutterSocketStreamHandlerImpl(
    private val channel: String,
    private val scope: CoroutineScope,
    private val fsSocketController: FSFreddySocketController
) : SocketEventChannel() {

    private var pgSink: EventSinkWrapper? = null
    private var socketJob: Job? = null

    override fun onCancel(arguments: Any?) {
        Logger2.debug(TAG, "onCancel: $channel")
        socketJob?.cancel()
        Logger2.debug(TAG, "Closing sink for channel: $channel")
        pgSink?.endOfStream()
        pgSink = null
    }

    override fun onListen(
        arguments: Any?,
        sink: EventSinkWrapper
    ) {
        Logger2.debug(TAG, "onListen: $channel")
        pgSink = sink
        // Cancelling the previous job leaves only one subscription forwarding into the current
        // sink.
        socketJob?.cancel()
        socketJob = scope.launch {
            val result = fsSocketController.subscribe(channel)
            if (result.isFailure) {
                Logger2.error(TAG, "Failed to subscribe to channel: $channel", result.exceptionOrNull())
                // A failed subscribe reports an error to the sink and ends the job without sending
                // end of stream.
                pgSink?.error("SocketError", "Failed to subscribe to channel: $channel", result.exceptionOrNull())
                return@launch
            }
            val events = result.getOrNull()!!
            Logger2.debug(TAG, "Subscribed to channel: $channel")
            pgSink?.success(SubscribedEvent(channel))
            events.collect {
                Logger2.debug(TAG, "Received event on channel: $channel, event: $it")
                pgSink?.success(it.toPGFSSocketChannelEvent(channel))
            }
            // Reached only when the flow completes normally; a cancellation from onCancel skips
            // these steps.
            Logger2.debug(TAG, "Unsubscribed from channel: $channel")
            pgSink?.success(UnSubscribedEvent(channel))
            Logger2.debug(TAG, "Closing sink for channel: $channel")
            pgSink?.endOfStream()
        }
    }

    companion object {
        private const val TAG = "PGFlutterSocketStreamHandlerImpl"
    }
}
