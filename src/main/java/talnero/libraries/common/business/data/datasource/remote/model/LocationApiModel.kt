/*
 * kotlinx-serializable record of one location, in which every field except id may be null.
 */
package talnero.libraries.common.business.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class LocationApiModel(
    val id: Long,
    val locationPath: String?,
    val name: String?,
    val parentLocationId: Long?,
    val level: Int?
)
