/*
 * Holds summary fields for one ticket: only id and humanDisplayId are non-null, and createdAt
 * keeps its time zone.
 */
package talnero.features.supportportal.data.model.ticket

import java.time.ZonedDateTime

data class SupportSearchTicket(
    val id: Int,
    val humanDisplayId: String,
    val agentName: String?,
    val createdAt: ZonedDateTime?,
    val requesterStatusName: String?,
    val status: Int?,
    val subject: String?
)
