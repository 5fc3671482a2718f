/*
 * Extends the Flutter standard message codec with the approval channel's own types. Reading maps
 * each tag from 129 to 144 to a decoder. Tag 129 rebuilds an enum from its integer raw value, and
 * the other tags rebuild a data class from the positional list of its fields. Writing goes the
 * other way: enums go out as their raw value and the mail parameter as its field list, each after
 * a tag from 150 to 156. Values the codec does not know pass to the standard codec.
 */
package approval4

import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Type tags of the approval channel above StandardMessageCodec's own; both ends must use the same numbers.
 */
class ApprovalPigeonCodec : StandardMessageCodec() {

    /**
     * 129.toByte() wraps to the signed byte -127, which matches the tag as it arrives in type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type) {
        // The raw value arrives as a Long and is narrowed to Int for fromRaw; a null payload
        // decodes to null.
        129.toByte() -> (readValue(buffer) as Long?)?.let { ErrorType.fromRaw(it.toInt()) }
        // as? gives null when the payload is not a list, so such an entry decodes to null instead
        // of throwing.
        130.toByte() -> (readValue(buffer) as? List<Any?>)?.let { TelveVoError.fromList(it) }
        131.toByte() -> (readValue(buffer) as? List<Any?>)?.let { TelveVoListResult.fromList(it) }
        132.toByte() -> (readValue(buffer) as? List<Any?>)?.let { PGModuleApprovalResult.fromList(it) }
        133.toByte() -> (readValue(buffer) as? List<Any?>)?.let { PGModuleApproval.fromList(it) }
        134.toByte() -> (readValue(buffer) as? List<Any?>)?.let { PGSendApprovalMailResult.fromList(it) }
        135.toByte() -> (readValue(buffer) as? List<Any?>)?.let { TelveVoDelegationResult.fromList(it) }
        136.toByte() -> (readValue(buffer) as? List<Any?>)?.let { TelveVoDelegation.fromList(it) }
        137.toByte() -> (readValue(buffer) as? List<Any?>)?.let { TelveVoDelegatee.fromList(it) }
        138.toByte() -> (readValue(buffer) as? List<Any?>)?.let { CabListResult.fromList(it) }
        139.toByte() -> (readValue(buffer) as? List<Any?>)?.let { CabList.fromList(it) }
        140.toByte() -> (readValue(buffer) as? List<Any?>)?.let { CabMembersResult.fromList(it) }
        141.toByte() -> (readValue(buffer) as? List<Any?>)?.let { ApprovalCabMember.fromList(it) }
        142.toByte() -> (readValue(buffer) as? List<Any?>)?.let { ApprovalTemplateResult.fromList(it) }
        143.toByte() -> (readValue(buffer) as? List<Any?>)?.let { TelveVoTemplate.fromList(it) }
        144.toByte() -> (readValue(buffer) as? List<Any?>)?.let { ApprovalUser.fromList(it) }
        else -> super.readValueOfType(type, buffer)
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        // The else branch returns from writeValue at once, so values the codec does not know never
        // reach the tag write below.
        val (tag, content) = when (value) {
            is ApprovalTab -> 150 to value.raw
            is ApprovalSortField -> 151 to value.raw
            is ApprovalScope -> 152 to value.raw
            is SortDirection -> 153 to value.raw
            is ApprovalListType -> 154 to value.raw
            is ApprovalMode -> 155 to value.raw
            is PGSendApprovalMailParam -> 156 to value.toList()
            else -> return super.writeValue(stream, value)
        }
        // OutputStream.write keeps only the low eight bits of the Int, so each tag takes one byte.
        stream.write(tag)
        // The content goes through writeValue again, so a raw value is written as a standard
        // integer and a field list as a standard list whose elements may come back here.
        writeValue(stream, content)
    }
}
