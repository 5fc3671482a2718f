/*
 * Adapts an EventStreamHandler to Flutter's StreamHandler, wrapping each new sink before passing
 * it on.
 */
package app.flutter.socket

import io.flutter.plugin.common.EventChannel

internal class StreamHandlerWrapper(private val wrapper: EventStreamHandler) : EventChannel.StreamHandler {
    /**
     * Set on listen and cleared on cancel, before the wrapped handler is told.
     */
    private var currentSink: EventSinkWrapper? = null
    override fun onListen(listener: Any?, events: EventChannel.EventSink) {
        val sink = EventSinkWrapper(events)
        currentSink = sink
        wrapper.onListen(listener, sink)
    }
    override fun onCancel(o: Any?) {
        currentSink = null
        wrapper.onCancel(o)
    }
}
