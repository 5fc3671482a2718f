/*
 * Extends StandardMessageCodec with the user channel's types. Each is written as a tag byte
 * followed by its content, which is either an enum's raw value or a data class's toList. It is
 * read back by passing the nested value to the matching fromRaw or fromList.
 */
package rensavel.user.flutter

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Type tags of the user channel above StandardMessageCodec's own; both ends must use the same numbers.
 */
class UserPigeonCodec : StandardMessageCodec() {

    @Suppress("UNCHECKED_CAST")
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type) {
        129.toByte() -> (readValue(buffer) as Long?)?.let { PGUserErrorType.fromRaw(it.toInt()) }
        130.toByte() -> (readValue(buffer) as Long?)?.let { PGUserFieldTypes.fromRaw(it.toInt()) }
        // With as?, a nested value that is not a list decodes to null instead of throwing.
        131.toByte() -> (readValue(buffer) as? List<Any?>)?.let { PGUserError.fromList(it) }
        132.toByte() -> (readValue(buffer) as? List<Any?>)?.let { PGBootstrapAccountResult.fromList(it) }
        133.toByte() -> (readValue(buffer) as? List<Any?>)?.let { PGBootstrapAccount.fromList(it) }
        134.toByte() -> (readValue(buffer) as? List<Any?>)?.let { PGFreddyConfigs.fromList(it) }
        135.toByte() -> (readValue(buffer) as? List<Any?>)?.let { PGPortal.fromList(it) }
        136.toByte() -> (readValue(buffer) as? List<Any?>)?.let { PGRequesterBootstrapAccountResult.fromList(it) }
        137.toByte() -> (readValue(buffer) as? List<Any?>)?.let { PGRequesterBootstrapAccount.fromList(it) }
        138.toByte() -> (readValue(buffer) as? List<Any?>)?.let { PGUserFormFieldResult.fromList(it) }
        139.toByte() -> (readValue(buffer) as? List<Any?>)?.let { UserFormFieldGroup.fromList(it) }
        140.toByte() -> (readValue(buffer) as? List<Any?>)?.let { PGUserDetailFields.fromList(it) }
        else -> super.readValueOfType(type, buffer)
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        // Any other type returns here to the base codec before a tag is written.
        val (tag, content) = when (value) {
            is PGUserErrorType -> 129 to value.raw
            is PGUserFieldTypes -> 130 to value.raw
            is PGUserError -> 131 to value.toList()
            is PGBootstrapAccountResult -> 132 to value.toList()
            is PGBootstrapAccount -> 133 to value.toList()
            is PGFreddyConfigs -> 134 to value.toList()
            is PGPortal -> 135 to value.toList()
            is PGRequesterBootstrapAccountResult -> 136 to value.toList()
            is PGRequesterBootstrapAccount -> 137 to value.toList()
            is PGUserFormFieldResult -> 138 to value.toList()
            is UserFormFieldGroup -> 139 to value.toList()
            is PGUserDetailFields -> 140 to value.toList()
            else -> return super.writeValue(stream, value)
        }
        stream.write(tag)
        // Recursing through writeValue lets the content hold tagged types itself, such as the
        // UserFormFieldGroup items inside a PGUserFormFieldResult's list.
        writeValue(stream, content)
    }
}
