/*
 * Serializable change template detail where every property, including the nested template data, is
 * nullable, so callers must handle null values.
 */
package talnero.features.change.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangeTemplateDetailApiModel(
    val id: Long?,
    val name: String?,
    val description: String?,
    val templateData: ChangeTemplateDataApiModel?
)
