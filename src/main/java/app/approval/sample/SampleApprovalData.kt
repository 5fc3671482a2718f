/*
 * Builds fixed preview data for the approval detail screen. One private builder fills every
 * overview field with constants. The two approvals differ only in module type, display name, title
 * and their module-specific details: a change carries planning fields, and a service request
 * carries requested items.
 */
package app.approval.sample

import app.approval.detail.ApprovalDetailOverview
import app.approval.detail.ApprovalDetailUIModel
import app.approval.detail.ApprovalDetails
import app.approval.detail.ApprovalRequesterUiModel
import app.approval.detail.AttachmentUIModel
import app.approval.detail.ModulePropertiesUIModel
import app.approval.detail.PlanningFieldUIModel
import app.approval.detail.ServiceRequestedItemFieldValues
import app.approval.detail.ServiceSolveVoModel
import talnero.libraries.approval.lib.data.model.ApprovalModuleType

/** Sample approvals for the approval detail previews: one change, one service request. */
object SampleApprovalData {
    /**
     * Id 1, a file name and a size of 123456; the overview and the reason-for-change field both
     * reuse it.
     */
    fun sampleAttachment() = AttachmentUIModel(1, "plan.pdf", 123456)

    fun sampleReasonForChange() = PlanningFieldUIModel("Reason for change", "Disk usage is above 90%", listOf(sampleAttachment()))

    /**
     * One requested item with a single custom field value, Model set to 14 inch.
     */
    fun sampleServiceItem() = ServiceSolveVoModel(
        "Laptop", "A standard laptop", null, 1, true, "Requested", "$1,200", true,
        listOf(ServiceRequestedItemFieldValues("Model", "14 inch"))
    )

    /**
     * Only module type, display name and title vary here. Ids are all 1, and the approval buttons
     * and module icon are visible, so previews render the full layout.
     */
    private fun overview(moduleType: ApprovalModuleType, moduleDisplayName: String, title: String) = ApprovalDetailOverview(
        approvalId = 1,
        moduleDisplayName = moduleDisplayName,
        moduleId = 1,
        moduleType = moduleType,
        isModuleIconVisible = true,
        isApprovalButtonsVisible = true,
        title = title,
        requestedOn = "Mon, 05 Dec 07:48 PM",
        requester = ApprovalRequesterUiModel(1, "John Doe", null, "john@example.com"),
        priority = "Medium",
        description = "Please approve.",
        attachments = listOf(sampleAttachment()),
        showAttachments = true,
        details = listOf(ModulePropertiesUIModel("Status", "Open")),
        requesterText = "Requester",
        propertiesTitle = "Details"
    )

    val sampleApprovalOne = ApprovalDetailUIModel(
        approvalOverview = overview(ApprovalModuleType.MODULE_TYPE_CHANGE, "CHN-1", "Upgrade the mail server"),
        approvalDetails = ApprovalDetails.ApprovalChangeDetail(listOf(sampleReasonForChange()))
    )

    val sampleApprovalTwo = ApprovalDetailUIModel(
        approvalOverview = overview(ApprovalModuleType.MODULE_TYPE_TICKET, "SR-1", "Request for a laptop"),
        approvalDetails = ApprovalDetails.ApprovalTicketDetail(listOf(sampleServiceItem()))
    )

    /**
     * Returns the same instance as the property, for callers that need a function.
     */
    fun sampleApprovalTwo() = sampleApprovalTwo
}
