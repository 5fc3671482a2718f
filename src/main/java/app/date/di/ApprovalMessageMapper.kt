/*
 * Builds approval texts as string resource IDs plus format arguments rather than finished strings.
 * It covers a summary of the active approvers, a delegation notice, a status line paired with an
 * icon ID, and per-member remark entries. Every timestamp goes through the injected
 * FormatDateUseCase with the EEE_dd_MMM_hh_mm_a pattern, and a missing timestamp becomes an
 * empty-string argument. The methods share no mutable state and can be called in any order.
 */
package app.date.di

import app.approval.detail.ApprovalMemberRemark
import app.approval.res.ApprIcons
import strings.StringRes
import app.content.StringValue
import talnero.libraries.approval.lib.data.model.ApprovalStatus
import talnero.libraries.approval.lib.data.model.ApprovalType
import talnero.libraries.approval.lib.data.model.ModuleApproval
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase

class ApprovalMessageMapper(
    private val formatDateUseCase: FormatDateUseCase
) {

    fun getSummaryMessage(approvals: List<ModuleApproval>): StringValue {
        // Cancelled approvals neither count nor choose the wording, and only the first remaining
        // approval's type is read. For example, three approvals with one cancelled give a count of
        // 2, and the text follows the type of the first non-cancelled one.
        val active = approvals.filter { it.status != ApprovalStatus.CANCELLED }
        val count = active.size
        val type = active.firstOrNull()?.type

        return StringValue.StringID(
            when {
                count >= 2 -> when (type) {
                    ApprovalType.EVERYONE -> StringRes.approval_summary_everyone
                    ApprovalType.ANYONE -> StringRes.approval_summary_anyone
                    ApprovalType.MAJORITY -> StringRes.approval_summary_majority
                    ApprovalType.FIRST_RESPONDER -> StringRes.approval_summary_first_responder
                    // A null type still falls back to the single-approver wording here.
                    null -> StringRes.approval_summary_single
                }
                // With zero or one active approval, first-responder approvals get their own single
                // text. Everything else, including an empty list where the type is null, gets the
                // generic single text.
                type == ApprovalType.FIRST_RESPONDER -> StringRes.approval_summary_first_responder_single
                else -> StringRes.approval_summary_single
            }
        )
    }

    fun getDelegatedMessage(moduleApproval: ModuleApproval, userId: String): StringValue? {
        // Text is produced only for a REQUESTED approval that has a delegatee; any other status,
        // or no delegatee, returns null.
        return moduleApproval.takeIf { it.status == ApprovalStatus.REQUESTED }?.delegatee?.let { delegatee ->
            if (userId == delegatee.id.toString()) {
                StringValue.StringID(
                    StringRes.approval_delegated_to_you,
                    listOf(moduleApproval.member.name)
                )
            } else {
                StringValue.StringID(
                    StringRes.approval_delegated_to,
                    listOf(moduleApproval.member.name, delegatee.name)
                )
            }
        }
    }

    /**
     * Returns an optional message paired with an icon ID. APPROVED and REJECTED carry only an
     * icon, and REQUESTED and NOT_REQUESTED share the same text and icon.
     */
    suspend fun buildUpdatedStatusMessage(moduleApproval: ModuleApproval): Pair<StringValue?, Int> {
        val timeStr = moduleApproval.updatedAt
            ?.let { formatDateUseCase.invoke(FormatDateUseCase.Parameter(FSDate.FSZonedDateTime(it), FSFormat.EEE_dd_MMM_hh_mm_a)) }
            .orEmpty()

        return when (moduleApproval.status) {
            ApprovalStatus.REQUESTED -> StringValue.StringID(StringRes.approval_updated_request, listOf(timeStr)) to ApprIcons.RequestIcon
            ApprovalStatus.APPROVED -> null to ApprIcons.ApproveIcon
            ApprovalStatus.REJECTED -> null to ApprIcons.RejectIcon
            ApprovalStatus.PEER_RESPONDED -> buildResponseText(moduleApproval)
            // A cancelled approval is shown as a changes-requested notice with the update icon.
            ApprovalStatus.CANCELLED -> StringValue.StringID(StringRes.approval_changes_requested, listOf(timeStr)) to ApprIcons.UpdateIcon
            ApprovalStatus.NOT_REQUESTED -> StringValue.StringID(StringRes.approval_updated_request, listOf(timeStr)) to ApprIcons.RequestIcon
        }
    }

    private suspend fun buildResponseText(approval: ModuleApproval): Pair<StringValue, Int> {
        val responseTimeStr = approval.responseDetails?.responseTime
            ?.let { formatDateUseCase.invoke(FormatDateUseCase.Parameter(FSDate.FSZonedDateTime(it), FSFormat.EEE_dd_MMM_hh_mm_a)) }
            .orEmpty()
        // Both response arguments fall back to empty strings when responseDetails or its fields
        // are null.
        val firstResponderStr = approval.responseDetails?.firstResponder.orEmpty()

        return when (approval.type) {
            ApprovalType.EVERYONE -> StringValue.StringID(StringRes.approval_rejected_everyone, listOf(firstResponderStr, responseTimeStr)) to ApprIcons.UpdateIcon
            ApprovalType.ANYONE -> StringValue.StringID(StringRes.approval_approved_anyone, listOf(firstResponderStr, responseTimeStr)) to ApprIcons.PeerApproveIcon
            // The MAJORITY and FIRST_RESPONDER branches decide by approvalLevelStatus, the outcome
            // of the whole level, not by this member's status. MAJORITY texts take only the
            // response time, with no responder name.
            ApprovalType.MAJORITY -> if (approval.approvalLevelStatus == ApprovalStatus.APPROVED) {
                StringValue.StringID(StringRes.approval_approved_majority, listOf(responseTimeStr)) to ApprIcons.PeerApproveIcon
            } else {
                StringValue.StringID(StringRes.approval_rejected_majority, listOf(responseTimeStr)) to ApprIcons.UpdateIcon
            }
            // FIRST_RESPONDER reuses the ANYONE text when the level was approved and the EVERYONE
            // text otherwise, so both branches take the responder name and the time.
            ApprovalType.FIRST_RESPONDER -> if (approval.approvalLevelStatus == ApprovalStatus.APPROVED) {
                StringValue.StringID(StringRes.approval_approved_anyone, listOf(firstResponderStr, responseTimeStr)) to ApprIcons.PeerApproveIcon
            } else {
                StringValue.StringID(StringRes.approval_rejected_everyone, listOf(firstResponderStr, responseTimeStr)) to ApprIcons.UpdateIcon
            }
        }
    }

    suspend fun buildRemarkEntries(moduleApproval: ModuleApproval): List<ApprovalMemberRemark> {
        // A null remark list ends up as an empty list through orEmpty.
        return moduleApproval.remark?.map { memberRemark ->
            val time = memberRemark.updatedAt
                ?.let { formatDateUseCase.invoke(FormatDateUseCase.Parameter(FSDate.FSZonedDateTime(it), FSFormat.EEE_dd_MMM_hh_mm_a)) }
                .orEmpty()

            val delegatee = moduleApproval.delegatee
            val text = when (memberRemark.status) {
                // The delegated wording needs both a delegateId on the remark and a delegatee on
                // the approval. The name shown comes from the approval's delegatee, not from the
                // remark.
                ApprovalStatus.APPROVED -> if (memberRemark.delegateId != null && delegatee != null) {
                    StringValue.StringID(StringRes.approval_remark_delegated_approved, listOf(delegatee.name, time))
                } else {
                    StringValue.StringID(StringRes.approval_remark_approved, listOf(time))
                }
                ApprovalStatus.REJECTED -> if (memberRemark.delegateId != null && delegatee != null) {
                    StringValue.StringID(StringRes.approval_remark_delegated_rejected, listOf(delegatee.name, time))
                } else {
                    StringValue.StringID(StringRes.approval_remark_rejected, listOf(time))
                }
                else -> null
            }

            // Remarks with any status other than APPROVED or REJECTED get no text, return null
            // here and are dropped by filterNotNull.
            if (text != null) ApprovalMemberRemark(text, memberRemark.data) else null
        }?.filterNotNull().orEmpty()
    }
}
