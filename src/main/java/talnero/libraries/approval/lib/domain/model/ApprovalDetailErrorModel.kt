/*
 * A serializable approval-detail error payload, where both the failure flag and the reason may be
 * null.
 */
package talnero.libraries.approval.lib.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class ApprovalDetailErrorModel(val failure: Boolean?, val reason: String?)
