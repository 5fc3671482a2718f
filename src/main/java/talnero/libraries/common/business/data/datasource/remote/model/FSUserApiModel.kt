/*
 * Describes one user record decoded from JSON through kotlinx.serialization, with a nested
 * location model.
 */
package talnero.libraries.common.business.data.datasource.remote.model

import kotlinx.serialization.Serializable

/**
 * The id field is the only one that cannot be null.
 */
@Serializable
data class FSUserApiModel(
    val id: Long,
    val avatarUrl: String?,
    val email: String?,
    val isAgent: Boolean?,
    val jobTitle: String?,
    val locationId: Long?,
    val location: LocationApiModel?,
    val mobile: String?,
    val name: String?,
    val phone: String?,
    val vipUser: Boolean?
)
