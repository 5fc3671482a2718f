/*
 * Describes an option tree: each option may carry a nullable list of child options, and any entry
 * may be null.
 */
package talnero.features.change.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class NestedOptionApiModel(
    val id: Long?,
    val displayId: Long?,
    val value: String?,
    val label: String?,
    val nestedOptions: List<NestedOptionApiModel?>?
)
