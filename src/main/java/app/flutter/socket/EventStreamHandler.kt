package app.flutter.socket

/**
 * The Flutter event channel's listener: onListen gets the sink that events go to, onCancel ends it.
 */
interface EventStreamHandler {
    fun onListen(arguments: Any?, sink: EventSinkWrapper)

    fun onCancel(arguments: Any?)
}
