/*
 * Filter metadata: a nullable list of numeric ids for the editable filters.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class TicketFilterMetaApiModel(val editableFilterIds: List<Long>?)
