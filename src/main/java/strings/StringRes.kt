/*
 * Holds 45 approval string resource ids as @JvmField statics. The typealias StringRes2 at the end
 * is only another name, so both names reach this same object and its fields.
 */
package strings

import com.talnero.helpdesk.R

/**
 * The string resources of the approval screens (list, detail, approve/reject sheet, approval messages).
 */
object StringRes {
    /**
     * alertTitle, alertMessage and the two button labels are separate resources, so each is
     * translated on its own.
     */
    @JvmField val alertMessage = R.string.alert_message
    @JvmField val alertNegativeButton = R.string.alert_negative_button
    @JvmField val alertPositiveButton = R.string.alert_positive_button
    @JvmField val alertTitle = R.string.alert_title
    /**
     * Outcome texts: approved by anyone or by majority, changes requested, delegated to someone or
     * to you, and rejected by everyone or by majority.
     */
    @JvmField val approval_approved_anyone = R.string.approval_approved_anyone
    @JvmField val approval_approved_majority = R.string.approval_approved_majority
    @JvmField val approval_changes_requested = R.string.approval_changes_requested
    @JvmField val approval_delegated_to = R.string.approval_delegated_to
    @JvmField val approval_delegated_to_you = R.string.approval_delegated_to_you
    @JvmField val approval_detail_change_attachments_title = R.string.approval_detail_change_attachments_title
    @JvmField val approval_rejected_everyone = R.string.approval_rejected_everyone
    @JvmField val approval_rejected_majority = R.string.approval_rejected_majority
    /**
     * Remark texts for approved and rejected, each with a delegated variant.
     */
    @JvmField val approval_remark_approved = R.string.approval_remark_approved
    @JvmField val approval_remark_delegated_approved = R.string.approval_remark_delegated_approved
    @JvmField val approval_remark_delegated_rejected = R.string.approval_remark_delegated_rejected
    @JvmField val approval_remark_rejected = R.string.approval_remark_rejected
    @JvmField val approval_sent_on = R.string.approval_sent_on
    /**
     * Summary texts for the approval rules: anyone, everyone, first responder with a single
     * variant, majority, and single.
     */
    @JvmField val approval_summary_anyone = R.string.approval_summary_anyone
    @JvmField val approval_summary_everyone = R.string.approval_summary_everyone
    @JvmField val approval_summary_first_responder = R.string.approval_summary_first_responder
    @JvmField val approval_summary_first_responder_single = R.string.approval_summary_first_responder_single
    @JvmField val approval_summary_majority = R.string.approval_summary_majority
    @JvmField val approval_summary_single = R.string.approval_summary_single
    @JvmField val approval_updated_request = R.string.approval_updated_request
    /**
     * approvalListEmptyMessage and approvals point to the same resources as
     * StringKey.APPROVALS_SUBTITLE and APPROVALS_TITLE, so editing either resource changes the
     * text wherever both holders are read.
     */
    @JvmField val approvalListEmptyMessage = R.string.approval_list_empty_message
    @JvmField val approvals = R.string.approvals
    @JvmField val approve = R.string.approve
    @JvmField val approveTitle = R.string.approve_title
    @JvmField val button_label = R.string.button_label
    @JvmField val change = R.string.change
    /**
     * CHANGE_DETAILS and TICKET_DETAILS are upper case while their neighbours are camelCase or
     * snake_case; callers must use the exact spelling.
     */
    @JvmField val CHANGE_DETAILS = R.string.change_details
    @JvmField val comment = R.string.comment
    @JvmField val description = R.string.description
    @JvmField val details = R.string.details
    @JvmField val downloadFailed = R.string.download_failed
    @JvmField val downloadTitle = R.string.download_title
    @JvmField val priority_label = R.string.priority_label
    @JvmField val quantityLabel = R.string.quantity_label
    @JvmField val reject = R.string.reject
    @JvmField val rejectTitle = R.string.reject_title
    @JvmField val requested_on = R.string.requested_on
    @JvmField val requestedItemHeaderTitle = R.string.requested_item_header_title
    @JvmField val stageLabel = R.string.stage_label
    @JvmField val ticket = R.string.ticket
    @JvmField val TICKET_DETAILS = R.string.ticket_details
}

/** The same holder under the name some approval screens import. */
typealias StringRes2 = StringRes
