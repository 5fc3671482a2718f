/*
 * Holds one ticket decoded by kotlinx.serialization from a remote response; displayId is the only
 * field that may not be null.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket

import kotlinx.serialization.Serializable

/**
 * The source and status fields both decode into the same status type.
 */
@Serializable
data class TicketSupportPortalApiModel(
        val subject: String?,
        val active: Boolean?,
        val createdAt: String?,
        val displayId: Long,
        val humanDisplayId: String?,
        val responderId: Long?,
        val responderName: String?,
        val source : TicketSupportPortalStatusApiModel?,
        val status : TicketSupportPortalStatusApiModel?,
)
