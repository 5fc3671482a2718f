/*
 * Request body, encoded with kotlinx.serialization, pairing one target ticket id with a list of
 * source ticket ids, each side carrying its own note and privacy flag.
 */
package talnero.features.ticket.data.datasource.remote.model.request.actions

import kotlinx.serialization.Serializable

@Serializable
data class CompleteMergeTicketsApiParam(
    val target: Target,
    val source: Source
) {
    @Serializable
    data class Source(
        val ticketIds: List<Long>,
        val note: String,
        val isPrivate: Boolean
    )

    @Serializable
    data class Target(
        val ticketId: Long,
        val note: String,
        val isPrivate: Boolean
    )
}
