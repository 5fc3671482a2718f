/*
 * Sends ticket association and filter requests to the Flutter side over a BinaryMessenger and
 * reports the replies as Kotlin Results. Each public method packs its arguments into a list in a
 * fixed order and passes them to send. send opens a BasicMessageChannel named after the method and
 * decodes the reply. All channels share one TicketPigeonCodec, so every custom argument and result
 * type needs a tag there.
 */
package app.ticket

import app.association.AssociationModule
import app.association.AssociationType
import app.channel.PigeonException
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec

/**
 * The ticket association and filter calls implemented on the Flutter side; each sends its
 * arguments on its own channel and hands the reply to the callback as a Result.
 */
class TicketFlutterApi(private val binaryMessenger: BinaryMessenger, private val messageChannelSuffix: String = "") {
    companion object {
        /**
         * Created lazily on first use and shared by all instances.
         */
        val codec: MessageCodec<Any?> by lazy { TicketPigeonCodec() }
    }

    /**
     * The Flutter handler reads the argument lists by position, so reordering any of them breaks
     * the call.
     */
    fun associateTicket(module: AssociationModule, moduleId: Long, ticketIds: List<Long>, associationType: AssociationType,
                        callback: (Result<UpdateDueByResult>) -> Unit) =
        send("associateTicket", listOf(module, moduleId, ticketIds, associationType), callback)

    fun disassociateTicket(module: AssociationModule, moduleId: Long, ticketId: Long, associationType: AssociationType,
                           callback: (Result<UpdateDueByResult>) -> Unit) =
        send("disassociateTicket", listOf(module, moduleId, ticketId, associationType), callback)

    fun getAllAssociatedTicketList(module: AssociationModule, moduleId: Long, callback: (Result<FilterListResponse>) -> Unit) =
        send("getAllAssociatedTicketList", listOf(module, moduleId), callback)

    fun getAssociatedTicketList(module: AssociationModule, moduleId: Long, fetchArchivedTickets: Boolean,
                                associationType: AssociationType, callback: (Result<TicketList>) -> Unit) =
        send("getAssociatedTicketList", listOf(module, moduleId, fetchArchivedTickets, associationType), callback)

    fun getTicketListForAssociation(module: AssociationModule, moduleId: Long, associationType: AssociationType, page: Long,
                                    callback: (Result<TicketList>) -> Unit) =
        send("getTicketListForAssociation", listOf(module, moduleId, associationType, page), callback)

    fun searchTicketsInAssociationList(module: AssociationModule, associationType: AssociationType, searchTerm: String,
                                       callback: (Result<TicketList>) -> Unit) =
        send("searchTicketsInAssociationList", listOf(module, associationType, searchTerm), callback)

    fun saveAsTicketFilters(params: SaveTicketFiltersParams, callback: (Result<FilterResult>) -> Unit) =
        send("saveAsTicketFilters", listOf(params), callback)

    fun saveTicketFilters(filterId: Long, params: SaveTicketFiltersParams, callback: (Result<FilterResult>) -> Unit) =
        send("saveTicketFilters", listOf(filterId, params), callback)

    @Suppress("UNCHECKED_CAST")
    private fun <T> send(method: String, args: List<Any?>, callback: (Result<T>) -> Unit) {
        // An empty suffix adds nothing. A suffix of "a" turns
        // ...PGTicketFlutterAPI.associateTicket into ...PGTicketFlutterAPI.associateTicket.a, so
        // both sides must use the same suffix.
        val separatedMessageChannelSuffix = if (messageChannelSuffix.isNotEmpty()) ".$messageChannelSuffix" else ""
        val channelName = "dev.flutter.pigeon.rensavel.PGTicketFlutterAPI.$method$separatedMessageChannelSuffix"
        // A new channel is built for each call, and the lambda runs when the reply arrives.
        val channel = BasicMessageChannel<Any?>(binaryMessenger, channelName, codec)
        channel.send(args) {
            // A list reply is either [code, message, details] for an error or a one-element list
            // holding the result. Anything else, such as null when no handler answers, is a
            // channel error.
            if (it is List<*>) {
                if (it.size > 1) {
                    // An error reply needs three entries: code, message and details, where details
                    // may be null.
                    callback(Result.failure(PigeonException(it[0] as String, it[1] as String, it[2] as String?)))
                } else if (it[0] == null) {
                    // A null result counts as a failure, since every callback here expects a
                    // non-null value.
                    callback(Result.failure(PigeonException("null-error", "Flutter api returned null value for non-null return value.", "")))
                } else {
                    // This cast is unchecked because T is erased, so a value of the wrong type
                    // fails only where the caller uses it.
                    callback(Result.success(it[0] as T))
                }
            } else {
                callback(Result.failure(PigeonException("channel-error", "Unable to establish connection on channel: '$channelName'.", "")))
            }
        }
    }
}
