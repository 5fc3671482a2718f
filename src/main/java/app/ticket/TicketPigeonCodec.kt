/*
 * Encodes ticket enums and structs for the channel. writeValue puts a tag byte before the value's
 * raw number or field list, and readValueOfType reverses this by tag. Values without a tag fall
 * through to StandardMessageCodec. Each tag must name the same type in both methods.
 */
package app.ticket

import app.association.AssociatedTickets
import app.association.AssociationModule
import app.association.AssociationType
import io.flutter.plugin.common.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/**
 * Type tags of the ticket channel above StandardMessageCodec's own; both ends must use the same numbers.
 */
class TicketPigeonCodec : StandardMessageCodec() {

    @Suppress("UNCHECKED_CAST")
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type) {
        // Enums (tags 129 to 136) are read as a Long and converted with fromRaw; a null value
        // stays null.
        129.toByte() -> (readValue(buffer) as Long?)?.let { ErrorType.fromRaw(it.toInt()) }
        130.toByte() -> (readValue(buffer) as Long?)?.let { Priority.fromRaw(it.toInt()) }
        131.toByte() -> (readValue(buffer) as Long?)?.let { ReducedPriority.fromRaw(it.toInt()) }
        132.toByte() -> (readValue(buffer) as Long?)?.let { TicketType2.fromRaw(it.toInt()) }
        133.toByte() -> (readValue(buffer) as Long?)?.let { TicketSortField.fromRaw(it.toInt()) }
        134.toByte() -> (readValue(buffer) as Long?)?.let { SortDirection.fromRaw(it.toInt()) }
        135.toByte() -> (readValue(buffer) as Long?)?.let { AssociationModule.fromRaw(it.toInt()) }
        136.toByte() -> (readValue(buffer) as Long?)?.let { AssociationType.fromRaw(it.toInt()) }
        // Structs (tags 137 to 151) arrive as a field list, and the type's fromList or decode
        // reads the fields by position. as? turns a non-list into null instead of throwing.
        137.toByte() -> (readValue(buffer) as? List<Any?>)?.let { TicketError.fromList(it) }
        138.toByte() -> (readValue(buffer) as? List<Any?>)?.let { TicketStatus.decode(it) }
        139.toByte() -> (readValue(buffer) as? List<Any?>)?.let { TicketRequester2.decode(it) }
        140.toByte() -> (readValue(buffer) as? List<Any?>)?.let { TicketGroup.decode(it) }
        141.toByte() -> (readValue(buffer) as? List<Any?>)?.let { IncidentRecord.fromList(it) }
        142.toByte() -> (readValue(buffer) as? List<Any?>)?.let { TicketMeta.decode(it) }
        143.toByte() -> (readValue(buffer) as? List<Any?>)?.let { TicketListResponse2.decode(it) }
        144.toByte() -> (readValue(buffer) as? List<Any?>)?.let { TicketList.fromList(it) }
        145.toByte() -> (readValue(buffer) as? List<Any?>)?.let { UpdateDueByResult.decode(it) }
        146.toByte() -> (readValue(buffer) as? List<Any?>)?.let { AssociatedTickets.fromList(it) }
        147.toByte() -> (readValue(buffer) as? List<Any?>)?.let { FilterList.fromList(it) }
        148.toByte() -> (readValue(buffer) as? List<Any?>)?.let { FilterListResponse.fromList(it) }
        149.toByte() -> (readValue(buffer) as? List<Any?>)?.let { SaveTicketFiltersParams.fromList(it) }
        150.toByte() -> (readValue(buffer) as? List<Any?>)?.let { FilterResponse.fromList(it) }
        151.toByte() -> (readValue(buffer) as? List<Any?>)?.let { FilterResult.fromList(it) }
        else -> super.readValueOfType(type, buffer)
    }

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        // when picks the tag by type. A type that is not listed returns through super.writeValue
        // with no tag, as a TicketFilterQuery does, since it is a Map.
        val (tag, content) = when (value) {
            is ErrorType -> 129 to value.raw
            is Priority -> 130 to value.raw
            is ReducedPriority -> 131 to value.raw
            is TicketType2 -> 132 to value.raw
            is TicketSortField -> 133 to value.raw
            is SortDirection -> 134 to value.raw
            is AssociationModule -> 135 to value.raw
            is AssociationType -> 136 to value.raw
            is TicketError -> 137 to value.toList()
            is TicketStatus -> 138 to value.toList()
            is TicketRequester2 -> 139 to value.toList()
            is TicketGroup -> 140 to value.toList()
            is IncidentRecord -> 141 to value.asList()
            is TicketMeta -> 142 to value.toList()
            is TicketListResponse2 -> 143 to value.toList()
            is TicketList -> 144 to value.toList()
            is UpdateDueByResult -> 145 to value.toList()
            is AssociatedTickets -> 146 to value.toList()
            is FilterList -> 147 to value.toList()
            is FilterListResponse -> 148 to value.toList()
            is SaveTicketFiltersParams -> 149 to value.asList()
            is FilterResponse -> 150 to value.toList()
            is FilterResult -> 151 to value.toList()
            else -> return super.writeValue(stream, value)
        }
        // write keeps only the low eight bits: 140 goes out as byte 0x8C, which reads back as
        // -116, the value of 140.toByte() matched above.
        stream.write(tag)
        // Content goes back through this writeValue, so a struct nested in a field list gets its
        // own tag. For example, TicketGroup(7, "Ops") is written as byte 140 then the list [7,
        // "Ops"], and reading tag 140 passes that list to TicketGroup.decode.
        writeValue(stream, content)
    }
}
