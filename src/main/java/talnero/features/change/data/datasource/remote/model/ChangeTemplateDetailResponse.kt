package talnero.features.change.data.datasource.remote.model

import kotlinx.serialization.Serializable

/**
 * API response wrapping a single change template.
 */
@Serializable
data class ChangeTemplateDetailResponse(
    val changeTemplate: ChangeTemplateDetailApiModel?,
)
