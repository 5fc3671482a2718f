/*
 * A flat display model for one approval, pairing its ids and module type with text that is already
 * formatted, such as the sent date and the requester name.
 */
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
) {
    /**
     * Holds a fixed instance whose positional arguments follow the constructor's declaration
     * order.
     */
    companion object {
        /** A sample approval for the list item previews. */
        val preview = ApprovalUIModel(1, "Approval Test", 1, ApprovalModuleType.MODULE_TYPE_CHANGE, ApprovalPriority.MEDIUM, "Dec 21, 2019", "Test User", "token", "Change")
    }
}
