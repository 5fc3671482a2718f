/*
 * Serializable wrapper whose approval field holds the nested ApprovalApiModel, which may be null.
 */
package talnero.libraries.approval.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ApprovalHolderApiModel(
    val approval: ApprovalApiModel?,
)
