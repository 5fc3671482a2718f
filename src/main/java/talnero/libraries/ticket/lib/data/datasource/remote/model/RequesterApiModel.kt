/*
 * Serializable requester payload from the API. Every field is nullable, so JSON nulls decode
 * without error.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class RequesterApiModel(
    val id: Long?,
    val name: String?,
    val avatarUrl: String?,
    val deleted: Boolean?,
    val email: String?
)
