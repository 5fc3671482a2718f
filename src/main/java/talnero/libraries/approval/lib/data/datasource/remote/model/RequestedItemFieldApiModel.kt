/*
 * Serializable remote model for one requested-item field, whose value is kept as an untyped
 * JsonElement and which may carry a list of nested levels.
 */
package talnero.libraries.approval.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class RequestedItemFieldApiModel(
    val colType: String?,
    val dateOnly: Boolean?,
    val fieldValue: JsonElement?,
    val label: String?,
    val nestedLevels: List<NestedLevelApiModel>?
) {
    /**
     * One nested level entry, serialized on its own, with every property nullable.
     */
    @Serializable
    data class NestedLevelApiModel(
        val label: String?,
        val level: Int?,
        val name: String?
    )
}
