/*
 * Immutable asset record in which id is the only required value; every other property, including
 * the timestamps, may be null.
 */
package talnero.features.ticket.data.model.form

import java.time.ZonedDateTime

data class TicketTemplateAsset(
    val id: Int,
    val name: String?,
    val assetTag: String?,
    val agentId: Long?,
    val impact: Int?,
    val createdAt: ZonedDateTime?,
    val updatedAt: ZonedDateTime?,
    val userName: String?
)
