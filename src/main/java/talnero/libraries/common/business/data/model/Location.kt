/*
 * Serializable location that points to its parent location by id and records its level.
 */
package talnero.libraries.common.business.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Location(
    val id: Long,
    val locationPath: String?,
    val name: String,
    val parentLocationId: Long?,
    val level: Int,
)
