/*
 * Describes one field as an immutable value, with its value kept as nullable raw JSON beside its
 * position and nested options.
 */
package talnero.libraries.approval.lib.data.model

import kotlinx.serialization.json.JsonElement

data class ModuleFieldProperty(
    val label: String,
    val type: String,
    val value: JsonElement?,
    val position: Long,
    val descriptionHtml: String?,
    val nestedOptions: List<NestedOption>
)
