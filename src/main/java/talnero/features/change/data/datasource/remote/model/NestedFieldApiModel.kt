/*
 * Holds one nested-field record decoded with kotlinx.serialization; every property is nullable, so
 * a JSON null in any of them decodes without error.
 */
package talnero.features.change.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class NestedFieldApiModel(
    val id: Long?,
    val createdAt: String?,
    val updatedAt: String?,
    val name: String?,
    val label: String?,
    val level: Int?,
    val fieldId: Long?,
    val exportLabel: String?,
    val columnName: String?,
    val placeholder: String?
)
