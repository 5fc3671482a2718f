/*
 * Serializable requester record with a required numeric id plus nullable name, avatar URL and
 * email.
 */
package talnero.libraries.approval.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ApprovalRequesterApiModel(
    val id: Long,
    val name: String?,
    val avatarUrl: String?,
    val email: String?
)
