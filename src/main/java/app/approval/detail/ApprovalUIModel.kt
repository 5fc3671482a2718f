/*
 * Describes one approver by name, with a nullable avatar and nullable information texts, an Int
 * icon value, a list of remarks and an ApprovalStatus.
 */
package app.approval.detail

import app.content.StringValue
import talnero.libraries.approval.lib.data.model.ApprovalStatus

data class ApprovalUIModel(
    val name: String,
    val avatarUrl: String?,
    val approvalInformation: StringValue?,
    val delegateeInformation: StringValue?,
    val approvalIconRes: Int,
    val remarks: List<ApprovalMemberRemark>,
    val status: ApprovalStatus
)
