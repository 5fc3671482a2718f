/*
 * Decoded related-ticket search response; searchResults may be null rather than an empty list.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class SearchRelatedTicketsApiModel(
  val searchResults: List<RelatedTicketApiModel>?
)
