/*
 * Serializable model of a merge-validation reply that pairs one target ticket with several source
 * tickets.
 */
package talnero.features.ticket.data.datasource.remote.model.response.merge

import kotlinx.serialization.Serializable

@Serializable
data class ValidateMergeApiResponse(
    val target: Target?,
    val source: Source?
) {
    @Serializable
    data class Target(
        val ticketId: Long?
    )

    /**
     * The list itself may be null, but its ids cannot be.
     */
    @Serializable
    data class Source(
        val ticketIds: List<Long>?
    )
}
