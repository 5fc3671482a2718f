/*
 * Serializable CI entry for the ticket create form; only id is non-null.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.createform

import kotlinx.serialization.Serializable

@Serializable
data class CiFieldsApiModel(
    val id: Long,
    val assetTag: String?,
    val assetType: String?,
    val name: String?
)
