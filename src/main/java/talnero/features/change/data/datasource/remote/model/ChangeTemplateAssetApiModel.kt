/*
 * Serializable asset reference whose id, name and display id may each be null.
 */
package talnero.features.change.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangeTemplateAssetApiModel(
    val id: Long?,
    val name: String?,
    val displayId: String?
)
