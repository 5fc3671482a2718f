/*
 * Serializable ticket status with a required id and a nullable name.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket

import kotlinx.serialization.Serializable

@Serializable
data class TicketSupportPortalStatusApiModel(
    val id: Long,
    val name: String?,
)
