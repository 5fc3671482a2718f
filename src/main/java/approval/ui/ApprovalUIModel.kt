package approval.ui

import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import talnero.libraries.approval.lib.data.model.ApprovalPriority

data class ApprovalUIModel(
    val approvalId: Long,
    val subject: String,
    val approvableId: Long,
    val approvableType: ApprovalModuleType,
    val priority: ApprovalPriority,
    val approvalSentOn: String,
    val requesterName: String,
    val token: String,
    val moduleName: String
)
