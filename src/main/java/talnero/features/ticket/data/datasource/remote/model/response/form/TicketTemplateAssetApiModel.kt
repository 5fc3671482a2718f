/*
 * Serializable record of an asset with a nested user record; every field is nullable, so JSON
 * nulls decode without error.
 */
package talnero.features.ticket.data.datasource.remote.model.response.form

import kotlinx.serialization.Serializable

@Serializable
data class TicketTemplateAssetApiModel(
    val id: Int?,
    val name: String?,
    val assetTag: String?,
    val agentId: Long?,
    val impact: Int?,
    val createdAt: String?,
    val updatedAt: String?,
    val user: UserApiModel?
)
