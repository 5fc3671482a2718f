/*
 * Serializable user record in which id, name and email may each be null.
 */
package talnero.features.customer.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class RMUser(
    val id: Long?,
    val name: String?,
    val email: String?
)
