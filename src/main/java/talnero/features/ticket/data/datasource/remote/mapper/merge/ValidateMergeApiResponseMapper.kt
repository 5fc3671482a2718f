/*
 * Converts a merge validation response into its data model; it returns null unless both the target
 * ticket id and the source ticket id list are present.
 */
package talnero.features.ticket.data.datasource.remote.mapper.merge

import talnero.features.ticket.data.datasource.remote.model.response.merge.ValidateMergeApiResponse
import talnero.features.ticket.data.model.merge.ValidateMergeResponse

fun ValidateMergeApiResponse.toDataModel(): ValidateMergeResponse? {
    return ValidateMergeResponse(
        target = this.target?.ticketId?.let { ValidateMergeResponse.Target(it) } ?: return null,
        source = this.source?.ticketIds?.let { ValidateMergeResponse.Source(ticketIds = it) }
            ?: return null
    )
}
