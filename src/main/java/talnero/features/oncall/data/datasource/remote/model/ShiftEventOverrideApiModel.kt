/*
 * Serializable model of a shift event override and its nested user, where every field is nullable
 * so JSON nulls decode.
 */
package talnero.features.oncall.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ShiftEventOverrideApiModel(
    val action: String?,
    val id: Int?,
    val overrideFrom: String?,
    val overrideTo: String?,
    val user: UserApiModel?
) {
    @Serializable
    data class UserApiModel(
        val name: String?,
        val productUserId: String?
    )
}
