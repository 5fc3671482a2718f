/*
 * Serializable record pairing a required Long display ID with a nullable name.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.detail

import kotlinx.serialization.Serializable

@Serializable
data class AssociatedAssetApiModel(
    val displayId: Long,
    val name: String?
)
