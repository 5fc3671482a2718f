/*
 * Serializable response that wraps an optional list of module approvals, whose entries may also be
 * null, together with optional metadata.
 */
package talnero.libraries.approval.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ModuleApprovalsResponseModel(
    val approvals: List<ModuleApprovalApiModel?>?,
    val meta: MetaApiModel?
)
