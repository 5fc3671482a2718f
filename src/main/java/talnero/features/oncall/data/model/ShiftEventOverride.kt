/*
 * Serializable override record: action, from and to values kept as strings, and the user.
 */
package talnero.features.oncall.data.model

import kotlinx.serialization.Serializable

@Serializable
data class ShiftEventOverride(
    val id: Long,
    val action: String,
    val overrideFrom: String,
    val overrideTo: String,
    val user: User
) {
    @Serializable
    data class User(
        val name: String,
        val productUserId: String
    )
}
