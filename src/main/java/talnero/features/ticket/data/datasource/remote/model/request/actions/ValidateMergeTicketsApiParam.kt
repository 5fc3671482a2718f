/*
 * Serializable request payload pairing one target ticket id with a nested list of source ticket
 * ids.
 */
package talnero.features.ticket.data.datasource.remote.model.request.actions

import kotlinx.serialization.Serializable

@Serializable
data class ValidateMergeTicketsApiParam(
    val target: Target,
    val source: Source,
) {

    @Serializable
    data class Target(val ticketId: Long)

    /**
     * Nothing here requires the list to be non-empty or to exclude the target id.
     */
    @Serializable
    data class Source(val ticketIds: List<Long>)

}
