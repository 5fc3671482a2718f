/*
 * Holds a level record with its labels, description, level, position and type, and
 * kotlinx.serialization can read and write it.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.detail.ticketfields

import kotlinx.serialization.Serializable

/**
 * Only id is non-null; every other property may be null.
 */
@Serializable
data class LevelApiModel(
    val id: Long,
    val description: String?,
    val label: String?,
    val labelInPortal: String?,
    val level: Int?,
    val position: Int?,
    val type: String?,
)
