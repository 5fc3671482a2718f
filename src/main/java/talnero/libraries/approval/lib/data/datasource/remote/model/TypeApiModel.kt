/*
 * Serializable data model where both id and name may be null, unlike StatusApiModel's id.
 */
package talnero.libraries.approval.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class TypeApiModel(
    val id: Long?,
    val name: String?
)
