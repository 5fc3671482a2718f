/*
 * Serializable shape of one shift member; every field accepts null, including the nested user.
 */
package talnero.features.oncall.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ShiftMemberApiModel(
    val id: Long?,
    val user: OnCalUserApiModel?,
    val rosterType: String?,
    val sequenceOrder: Int?,
)
