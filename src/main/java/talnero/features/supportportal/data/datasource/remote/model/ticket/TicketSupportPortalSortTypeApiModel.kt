/*
 * Holds one sort option decoded by kotlinx.serialization; id is required, and name may be null.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket

import kotlinx.serialization.Serializable

@Serializable
data class TicketSupportPortalSortTypeApiModel(
    val id: String,
    val name: String?
)
