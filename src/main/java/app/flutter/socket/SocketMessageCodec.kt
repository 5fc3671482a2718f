/*
 * Extends Flutter's standard codec so the socket event classes travel as a tag byte followed by
 * their field list, while other values keep the standard encoding. Writing and reading must agree
 * on each tag-to-class pairing, or values decode as the wrong class.
 */
package app.flutter.socket

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

// Type tags 129..131 mark the socket event messages exchanged with Flutter
internal class SocketMessageCodec : StandardMessageCodec() {
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        return when (type) {
            129.toByte() -> {
                // A payload that is not a list decodes to null rather than throwing; the list
                // itself is read by the standard codec.
                return (readValue(buffer) as? List<Any?>)?.let {
                    SubscribedEvent.fromList(it)
                }
            }
            130.toByte() -> {
                return (readValue(buffer) as? List<Any?>)?.let {
                    MessageReceivedEvent.fromList(it)
                }
            }
            131.toByte() -> {
                return (readValue(buffer) as? List<Any?>)?.let {
                    UnSubscribedEvent.fromList(it)
                }
            }
            else -> super.readValueOfType(type, buffer)
        }
    }
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?)   {
        when (value) {
            is SubscribedEvent -> {
                stream.write(129)
                // The field list is encoded by recursing into writeValue, which falls through to
                // the standard list encoding.
                writeValue(stream, value.toList())
            }
            is MessageReceivedEvent -> {
                stream.write(130)
                writeValue(stream, value.toList())
            }
            is UnSubscribedEvent -> {
                stream.write(131)
                writeValue(stream, value.toList())
            }
            else -> super.writeValue(stream, value)
        }
    }
}
