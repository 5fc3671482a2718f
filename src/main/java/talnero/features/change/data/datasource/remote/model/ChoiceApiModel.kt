/*
 * Models one choice as decoded from remote JSON, including its nested options.
 */
package talnero.features.change.data.datasource.remote.model

import kotlinx.serialization.Serializable

/**
 * Every property, and each nestedOptions element, is nullable, so a JSON null in any of them
 * decodes without error.
 */
@Serializable
data class ChoiceApiModel(
    val id: Long?,
    val value: String?,
    val visible: Boolean?,
    val slaTimer: String?,
    val displayId: Int?,
    val label: String?,
    val nestedOptions: List<NestedOptionApiModel?>?,
    val name: String?,
    val workspaceLogo: String?,
    val templateType: String?,
)
