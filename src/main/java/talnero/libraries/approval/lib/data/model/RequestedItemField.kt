/*
 * Describes one labelled field of a requested item. Its value is an untyped, nullable JSON
 * element, and each nested level carries its own label and names.
 */
package talnero.libraries.approval.lib.data.model

import kotlinx.serialization.json.JsonElement

data class RequestedItemField(
    val colType: String,
    val dateOnly: Boolean?,
    val fieldValue: JsonElement?,
    val label: String,
    val nestedLevel: List<NestedLevel>
) {
    data class NestedLevel(
        val label: String,
        val level: Int?,
        val name: String,
        val columnName: String,
        val fieldType: String,
    )
}
