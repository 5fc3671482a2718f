/*
 * Holds one on-call user read from the remote API, with every field nullable and groupIds kept as
 * one string.
 */
package talnero.features.oncall.data.datasource.remote.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so by default each key must be present, though it may be null.
 */
@Serializable
data class OnCalUserApiModel(
    val id: Long?,
    val agent: Boolean?,
    val email: String?,
    val groupIds: String?,
    val mobile: String?,
    val name: String?,
    val phone: String?,
    val productUserId: String?,
    val secondEmail: String?,
)
