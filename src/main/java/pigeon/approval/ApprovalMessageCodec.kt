/*
 * Extends Flutter's standard message codec with two extra type tags. Tag 129 carries a host module
 * type as its raw integer, and tag 130 carries an option as a two-element list. Any other tag or
 * value falls back to the standard encoding, so reads and writes must use the same tag numbers.
 */
package pigeon.approval

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Codec that reads and writes the approval Pigeon types.
 */
internal open class TelveVoMessageCodec : StandardMessageCodec() {
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
        return when (type) {
            129.toByte() -> {
                (readValue(buffer) as Long?)?.let {
                    // A raw number with no matching enum entry decodes to null instead of
                    // throwing.
                    TelveVoHostModuleType.fromRaw(it.toInt())
                }
            }

            130.toByte() -> {
                (readValue(buffer) as? List<Any?>)?.let { TelveVoOption.fromList(it) }
            }

            else -> super.readValueOfType(type, buffer)
        }
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            is TelveVoHostModuleType -> {
                stream.write(129)
                writeValue(stream, value.raw)
            }
            is TelveVoOption -> {
                stream.write(130)
                writeValue(stream, value.toList())
            }
            else -> super.writeValue(stream, value)
        }
    }
}
