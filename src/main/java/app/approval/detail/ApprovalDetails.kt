package app.approval.detail

/**
 * Ticket approvals carry requested items, change approvals carry planning fields; either list may
 * be null.
 */
sealed class ApprovalDetails {
    data class ApprovalTicketDetail(
        val requestedItems: List<ApprovalFormUiModel.CatalogFormUiModel>?
    ) : ApprovalDetails()

    data class ApprovalChangeDetail(
        val planningFields: List<ApprovalFormUiModel.FormFieldUiModel>?
    ) : ApprovalDetails()
}
