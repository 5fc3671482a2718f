/*
 * Holds a nested ticket field record with its names, label, description, deleted flag, level and
 * parent name, for kotlinx.serialization.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.detail.ticketfields

import kotlinx.serialization.Serializable

/**
 * Only id is non-null; the rest, including the deleted flag, may be null.
 */
@Serializable
data class NestedTicketFieldApiModel(
    val id: Long,
    val name: String?,
    val label: String?,
    val fieldName: String?,
    val description: String?,
    val deleted: Boolean?,
    val level: Int?,
    val parentName: String?,
)
