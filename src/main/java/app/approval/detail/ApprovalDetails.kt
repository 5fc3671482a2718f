/*
 * Module-specific detail payload: ticket approvals carry requested items, and change approvals
 * carry planning fields; either list may be null.
 */
package app.approval.detail

sealed class ApprovalDetails {
    data class ApprovalTicketDetail(
        val requestedItems: List<ServiceSolveVoModel>?
    ) : ApprovalDetails()

    data class ApprovalChangeDetail(
        val planningFields: List<PlanningFieldUIModel>?
    ) : ApprovalDetails()
}
