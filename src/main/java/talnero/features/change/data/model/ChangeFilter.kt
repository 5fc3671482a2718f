/*
 * Describes a filter by string id and optional name, flagged when it is the default.
 */
package talnero.features.change.data.model

data class ChangeFilter(
    val id: String,
    val name: String?,
    val isDefault: Boolean
)
