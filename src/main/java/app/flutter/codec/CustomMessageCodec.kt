/*
 * Extends Flutter's StandardMessageCodec with tags 129 to 134 for app types. Enums travel as a tag
 * byte followed by their raw integer and come back through fromRaw. Data classes travel as a tag
 * followed by their toList() form and come back through fromList. Any other tag or value goes to
 * the standard codec, so each read branch must match the tag its write branch uses.
 */
package app.flutter.codec

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

open class CustomMessageCodec : StandardMessageCodec() {
  private companion object {
    private const val USER_ROLE: Byte = 129.toByte()
    private const val FEATURE_FLAG: Byte = 130.toByte()
    private const val TICKET_ACTION2: Byte = 131.toByte()
    private const val INIT_DATA: Byte = 132.toByte()
    private const val USER_DATA: Byte = 133.toByte()
    private const val FRESH_ID_SERVICE_INFO: Byte = 134.toByte()
  }

  override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? {
    // A null payload decodes to null rather than to an object.
    return if (type == USER_ROLE) {
      (readValue(buffer) as Long?)?.let { UserRole.fromRaw(it.toInt()) }
    } else if (type == FEATURE_FLAG) {
      (readValue(buffer) as Long?)?.let { FeatureFlag.fromRaw(it.toInt()) }
    } else if (type == TICKET_ACTION2) {
      (readValue(buffer) as Long?)?.let { TicketAction2.fromRaw(it.toInt()) }
    } else if (type == INIT_DATA) {
      (readValue(buffer) as? List<*>)?.let { InitData.fromList(it) }
    } else if (type == USER_DATA) {
      (readValue(buffer) as? List<*>)?.let { User2.fromList(it) }
    } else if (type == FRESH_ID_SERVICE_INFO) {
      (readValue(buffer) as? List<*>)?.let { FreshIdServiceInfo.fromList(it) }
    } else {
      super.readValueOfType(type, buffer)
    }
  }

  /**
   * The inner writeValue calls re-enter this method, so list items that are app types get tagged
   * too.
   */
  override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
    when (value) {
      is UserRole -> {
        // 129.toByte() is -127; toInt() keeps -127, and write emits its low byte, 0x81.
        stream.write(USER_ROLE.toInt())
        writeValue(stream, value.raw)
      }
      is FeatureFlag -> {
        stream.write(FEATURE_FLAG.toInt())
        writeValue(stream, value.raw)
      }
      is TicketAction2 -> {
        stream.write(TICKET_ACTION2.toInt())
        writeValue(stream, value.raw)
      }
      is InitData -> {
        stream.write(INIT_DATA.toInt())
        writeValue(stream, value.toList())
      }
      is User2 -> {
        stream.write(USER_DATA.toInt())
        writeValue(stream, value.toList())
      }
      is FreshIdServiceInfo -> {
        stream.write(FRESH_ID_SERVICE_INFO.toInt())
        writeValue(stream, value.toList())
      }
      else -> super.writeValue(stream, value)
    }
  }
}
