/*
 * Wraps a Flutter EventChannel sink and passes each success, error and end-of-stream call straight
 * through to it.
 */
package app.flutter.socket

import io.flutter.plugin.common.EventChannel

class EventSinkWrapper(private val sink: EventChannel.EventSink)  {
    fun success(event: Any?) {
        sink.success(event)
    }
    fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
        sink.error(errorCode, errorMessage, errorDetails)
    }
    fun endOfStream() {
        sink.endOfStream()
    }
}
