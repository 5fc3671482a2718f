/*
 * kotlinx-serialized wrapper holding TicketMergeApiModel entries under the key results, which may
 * decode as null.
 */
package talnero.features.ticket.data.datasource.remote.model.response.action

import kotlinx.serialization.Serializable

@Serializable
data class SearchMergeTicketApiResponse(val results: List<TicketMergeApiModel>?)
