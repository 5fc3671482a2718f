/*
 * Describes a merge validation result: one target ticket ID and a list of source ticket IDs.
 */
package talnero.features.ticket.data.model.merge

data class ValidateMergeResponse(
    val target: Target,
    val source: Source
) {

    data class Target(
        val ticketId: Long,
    )

    data class Source(
        val ticketIds: List<Long>,
    )
}
