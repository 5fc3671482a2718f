/*
 * Turns one approval stage into a flat list of display models for an approvals screen: a header
 * naming the stage's approval rule, then one item per approval in input order. map casts its input
 * to Input and hands it to buildItems. buildItems first loads the current user's permissions for
 * the module into canEdit and canCancel, plus a translation flag for tickets. It then picks a
 * builder by each approval's status, and every builder fills a ModuleApprovalItemViewModel with
 * member details, status text, visible actions and remark models from buildRemarkItems.
 * buildRequestedItem reads the permission fields, so they only hold the current input's values
 * once buildItems has set them.
 */
package approval.ui2

import account.ModuleType2
import android.content.Context
import app.content.FreddyTranslationData
import app.content.ContentMode
import kotlinx.coroutines.flow.MutableStateFlow
import approval.model.ApprovalRemarkViewModel
import approval.model.ModuleApprovalHeaderViewModel
import approval.model.ModuleApprovalItemViewModel
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.user.interactor.UserInteractor
import com.talnero.helpdesk.presentation.approval.util.ApprovalUtils
import com.talnero.helpdesk.v2.domain.common.usecase.FormatDateUseCaseJava
import talnero.features.ticket.domain.interactor.TicketFeatureInteractor
import talnero.libraries.approval.lib.data.model.ApprovalRequester
import talnero.libraries.approval.lib.data.model.ApprovalStatus
import talnero.libraries.approval.lib.data.model.ApprovalType
import talnero.libraries.approval.lib.data.model.Delegatee
import talnero.libraries.approval.lib.data.model.ModuleApproval
import talnero.libraries.approval.lib.data.model.Remark
import talnero.libraries.approval.lib.domain.model.StageApproval
import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The dispatcher goes only to DispatchedMapper. The other dependencies supply strings, date
 * formatting, the current user's id and permissions, and the requested content mode copied into
 * remark models.
 */
class ApprovalItemMapper(
    dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val module: ModuleType2,
    private val formatDateUseCase: FormatDateUseCaseJava,
    private val userInteractor: UserInteractor,
    private val ticketFeatureInteractor: TicketFeatureInteractor,
    private val globalRequestedContentState: MutableStateFlow<ContentMode>,
): DispatchedMapper<Any, Any>(dispatcher) {
    /**
     * Decides whether requested items offer a reminder action; buildItems resets it to false and
     * recomputes it from the module on every call.
     */
    private var canEdit = false
    /**
     * Decides whether a viewer who is not the approver may cancel a requested item; buildItems
     * resets and recomputes it, and buildRequestedItem ORs it with the requester check.
     */
    private var canCancel = false
    /**
     * Decides whether each remark model carries translation data; it is only assigned in the
     * TICKETS branch of buildItems.
     */
    private var isFreddyTranslationEnabled = false

    /**
     * Holds everything one mapping needs. module decides which permission checks run, workspaceId
     * (possibly null) is passed to each check, and stageApproval supplies the rule, stage status
     * and approvals.
     */
    data class Input (
        val module: ModuleType,
        val workspaceId: String?,
        val stageApproval: StageApproval
    )

    /**
     * input must be an Input, otherwise the cast throws ClassCastException; the result is the list
     * built by buildItems.
     */
    override suspend fun map(input: Any): Any {
        return buildItems(input as Input)
    }

    /**
     * Used for both APPROVED and REJECTED approvals: it shows no action buttons and no action or
     * delegatee text, only remarks. The caller sets the status icon afterwards, and remark must be
     * non-null or the !! throws.
     */
    private fun buildDecisionItem(stageLevelApproval: ModuleApproval): ModuleApprovalItemViewModel {
        val decisionItem = ModuleApprovalItemViewModel()
        decisionItem.setId(stageLevelApproval.id.toString())
        decisionItem.setMemberName(stageLevelApproval.member.name)
        decisionItem.memberId = stageLevelApproval.member.id.toString()
        decisionItem.memberAvatarUrl = stageLevelApproval.member.avatarUrl
        decisionItem.delegateeInformation = null
        decisionItem.approvalActionInformation = null
        decisionItem.setShowApproveAction(false)
        decisionItem.setShowRejectAction(false)
        decisionItem.setShowCancelAction(false)
        decisionItem.setShowSendReminderAction(false)
        decisionItem.remarkViewModels = buildRemarkItems(stageLevelApproval.remark!!, stageLevelApproval.delegatee, stageLevelApproval.member.name, stageLevelApproval.member.id.toString(), stageLevelApproval.member.email)

        return decisionItem
    }

    /**
     * Cancelled approvals put the last update time into the cancelled text, so updatedAt and
     * remark must both be non-null. All four actions are hidden, and buildItems adds the status
     * icon.
     */
    private fun buildCancelledItem(stageLevelApproval: ModuleApproval): ModuleApprovalItemViewModel {
        val cancelledItem = ModuleApprovalItemViewModel()
        cancelledItem.setId(stageLevelApproval.id.toString())
        cancelledItem.setMemberName(stageLevelApproval.member.name)
        cancelledItem.memberId = stageLevelApproval.member.id.toString()
        cancelledItem.memberAvatarUrl = stageLevelApproval.member.avatarUrl
        cancelledItem.approvalActionInformation = context.getString(
            R.string.approval_cancelled_formatter,
            ApprovalUtils.formatApprovalTime(stageLevelApproval.updatedAt!!, formatDateUseCase)
        )
        cancelledItem.delegateeInformation = null
        cancelledItem.setShowApproveAction(false)
        cancelledItem.setShowRejectAction(false)
        cancelledItem.setShowSendReminderAction(false)
        cancelledItem.setShowCancelAction(false)

        cancelledItem.remarkViewModels = buildRemarkItems(stageLevelApproval.remark!!, stageLevelApproval.delegatee, stageLevelApproval.member.name, stageLevelApproval.member.id.toString(), stageLevelApproval.member.email)

        return cancelledItem
    }

    /**
     * Maps each of the four approval rules to its header text; because the when is exhaustive, a
     * new ApprovalType value will not compile until it is handled here.
     */
    private fun getApprovalTypeLabel(levelApprovalType: ApprovalType): String {
        return when(levelApprovalType) {
            ApprovalType.EVERYONE -> context.getString(R.string.approval_everyone_must_approve)
            ApprovalType.ANYONE -> context.getString(R.string.approval_anyone_must_approve)
            ApprovalType.MAJORITY -> context.getString(R.string.approval_majority_must_approve)
            ApprovalType.FIRST_RESPONDER -> context.getString(R.string.approval_first_responder_must_approve)
        }
    }

    /**
     * Finds the member whose response settled the stage: the first approval in list order with the
     * matching status. Only three cases have one: EVERYONE rejected (first REJECTED), ANYONE
     * approved (first APPROVED), and FIRST_RESPONDER (first APPROVED if the stage was approved,
     * otherwise first REJECTED). MAJORITY and every other combination return null. Example:
     * EVERYONE, REJECTED, approvals [A APPROVED, B REJECTED, C REJECTED] returns B.
     */
    private fun findDecidingRequester(stageLevelApprovalType: ApprovalType, stageApprovalStatus: ApprovalStatus, stageApprovals: List<ModuleApproval>): ApprovalRequester? {
        if (stageLevelApprovalType == ApprovalType.EVERYONE && stageApprovalStatus == ApprovalStatus.REJECTED) {
            return stageApprovals.firstOrNull { it.status == ApprovalStatus.REJECTED }?.member
        } else if (stageLevelApprovalType == ApprovalType.ANYONE && stageApprovalStatus == ApprovalStatus.APPROVED) {
            return stageApprovals.firstOrNull { it.status == ApprovalStatus.APPROVED }?.member
        } else if (stageLevelApprovalType == ApprovalType.FIRST_RESPONDER) {
            return if (stageApprovalStatus == ApprovalStatus.APPROVED) {
                stageApprovals.firstOrNull { it.status == ApprovalStatus.APPROVED }?.member
            } else {
                stageApprovals.firstOrNull { it.status == ApprovalStatus.REJECTED }?.member
            }
        }

        return null
    }

    /**
     * Builds the item for an approver who no longer needs to act because others settled the stage.
     * For EVERYONE the text always reads as rejected, and for ANYONE always as approved. MAJORITY
     * and FIRST_RESPONDER branch on the stage status, and the MAJORITY text names no peer.
     */
    private fun buildPeerRespondedItem(stageLevelApprovalType: ApprovalType, stageApprovalStatus: ApprovalStatus, decidingPeer: ApprovalRequester?, stageLevelApproval: ModuleApproval): ModuleApprovalItemViewModel {
        val peerRespondedItem = ModuleApprovalItemViewModel()
        peerRespondedItem.setId(stageLevelApproval.id.toString())
        peerRespondedItem.setMemberName(stageLevelApproval.member.name)
        peerRespondedItem.memberId = stageLevelApproval.member.id.toString()
        peerRespondedItem.memberAvatarUrl = stageLevelApproval.member.avatarUrl

        // A null peer, which MAJORITY always produces, leaves an empty name in the formatted text.
        val decidingPeerName = decidingPeer?.name ?: ""
        val formattedTime = ApprovalUtils.formatApprovalTime(stageLevelApproval.updatedAt!!, formatDateUseCase)
        // The text stays empty, and approvalStatusResource stays unset, when MAJORITY or
        // FIRST_RESPONDER meets a stage status other than APPROVED or REJECTED.
        var peerRespondedInfo = ""
        when(stageLevelApprovalType) {
            ApprovalType.EVERYONE -> {
                peerRespondedInfo = context.getString(R.string.approval_peer_rejected_everyone_must_approve, decidingPeerName, formattedTime)
                peerRespondedItem.approvalStatusResource = R.drawable.ic_tickets_details_approvals_rejected_approval_status
            }
            ApprovalType.ANYONE -> {
                peerRespondedInfo = context.getString(R.string.approval_peer_approved_anyone_must_approve, decidingPeerName, formattedTime)
                peerRespondedItem.approvalStatusResource = R.drawable.ic_approve_approval_status
            }
            ApprovalType.MAJORITY -> {
                if (stageApprovalStatus == ApprovalStatus.APPROVED) {
                    peerRespondedInfo = context.getString(R.string.approval_level_approved_majority_must_approve, formattedTime)
                    peerRespondedItem.approvalStatusResource = R.drawable.ic_approve_approval_status
                } else if (stageApprovalStatus == ApprovalStatus.REJECTED) {
                    peerRespondedInfo = context.getString(R.string.approval_level_rejected_majority_must_approve, formattedTime)
                    peerRespondedItem.approvalStatusResource = R.drawable.ic_tickets_details_approvals_rejected_approval_status
                }
            }
            // FIRST_RESPONDER reuses the ANYONE-approved and EVERYONE-rejected strings, naming the
            // peer returned by findDecidingRequester.
            ApprovalType.FIRST_RESPONDER -> {
                if (stageApprovalStatus == ApprovalStatus.APPROVED) {
                    peerRespondedInfo = context.getString(R.string.approval_peer_approved_anyone_must_approve, decidingPeerName, formattedTime)
                    peerRespondedItem.approvalStatusResource = R.drawable.ic_approve_approval_status
                } else if (stageApprovalStatus == ApprovalStatus.REJECTED) {
                    peerRespondedInfo = context.getString(R.string.approval_peer_rejected_everyone_must_approve, decidingPeerName, formattedTime)
                    peerRespondedItem.approvalStatusResource = R.drawable.ic_tickets_details_approvals_rejected_approval_status
                }
            }
        }
        peerRespondedItem.approvalActionInformation = peerRespondedInfo
        peerRespondedItem.delegateeInformation = null
        peerRespondedItem.setShowApproveAction(false)
        peerRespondedItem.setShowRejectAction(false)
        peerRespondedItem.setShowCancelAction(false)
        peerRespondedItem.setShowSendReminderAction(false)

        peerRespondedItem.remarkViewModels = buildRemarkItems(stageLevelApproval.remark!!, stageLevelApproval.delegatee, stageLevelApproval.member.name, stageLevelApproval.member.id.toString(), stageLevelApproval.member.email)

        return peerRespondedItem
    }

    /**
     * Produces one remark model per remark, in the same order; the third parameter carries the
     * member's name. Without a delegatee, the text uses the "yours" string when the signed-in user
     * is the member, otherwise a string with the member's name. With a delegatee, it names both
     * the delegatee and the member with their emails. Remarks in any other status get empty text,
     * and every remark's updatedAt must be non-null.
     */
    private fun buildRemarkItems(remarks: List<Remark>, delegatee: Delegatee?, stageLevelApproval: String, memberId: String, email: String?): List<ApprovalRemarkViewModel> {
        return buildList {
            remarks.map { remarkItem ->
                val remarkTime = ApprovalUtils.formatApprovalTime(remarkItem.updatedAt!!, formatDateUseCase)
                val remarkInfo = if (remarkItem.status == ApprovalStatus.APPROVED) {
                    if (delegatee == null) {
                        if (userInteractor.userId.equals(memberId)) String.format(context.getString(R.string.approval_action_performed_no_delegate_yours), context.getString(R.string.approval_approved), remarkTime)
                        else String.format(context.getString(R.string.approval_action_performed_by_no_delegate_other), stageLevelApproval, remarkTime)
                    } else String.format(context.getString(R.string.approval_reassigned_performed_yours_actioned_by), context.getString(R.string.approval_approved), String.format(context.getString(R.string.approval_reassigned_approver_source), delegatee.name, delegatee.email), String.format(context.getString(R.string.approval_reassigned_approver_source), stageLevelApproval, email), remarkTime)
                } else if (remarkItem.status == ApprovalStatus.REJECTED) {
                    if (delegatee == null) {
                        if (userInteractor.userId.equals(memberId)) String.format(context.getString(R.string.approval_action_performed_no_delegate_yours), context.getString(R.string.approval_declined), remarkTime)
                        else String.format(context.getString(R.string.approval_rejected_by_no_delegate_other), stageLevelApproval, remarkTime)
                    } else String.format(context.getString(R.string.approval_reassigned_performed_yours_actioned_by), context.getString(R.string.approval_declined),
                        String.format(context.getString(R.string.approval_reassigned_approver_source), delegatee.name, delegatee.email), String.format(context.getString(R.string.approval_reassigned_approver_source), stageLevelApproval, email), remarkTime)
                } else ""

                // Reads the shared content-mode flow's current value at the moment each remark is
                // built.
                val remarkFreddyTranslationData = if (isFreddyTranslationEnabled) {
                    FreddyTranslationData(
                        requestedContentState = globalRequestedContentState.value
                    )
                } else {
                    null
                }

                add(
                    ApprovalRemarkViewModel(
                        remarkInfo,
                        remarkItem.data,
                        remarkFreddyTranslationData
                    )
                )
            }
        }
    }

    /**
     * Builds the item for an approval still awaiting a response, including who may act on it;
     * updatedAt and remark must be non-null.
     */
    private fun buildRequestedItem(stageLevelApproval: ModuleApproval): ModuleApprovalItemViewModel {
        val requestedItem = ModuleApprovalItemViewModel()
        requestedItem.setId(stageLevelApproval.id.toString())
        val stageLevelMember = stageLevelApproval.member
        val userId = userInteractor.userId
        requestedItem.setMemberName(stageLevelMember.name)
        requestedItem.memberId = stageLevelMember.id.toString()
        requestedItem.memberAvatarUrl = stageLevelMember.avatarUrl

        requestedItem.approvalActionInformation = context.getString(R.string.approval_requested_awaiting_response_other, ApprovalUtils.formatApprovalTime(stageLevelApproval.updatedAt!!, formatDateUseCase))

        val delegatee = stageLevelApproval.delegatee
        var delegateeInformation: String? = null
        // The delegatee sees only the original member's name, while everyone else sees the member
        // plus the delegatee's name and email.
        delegatee?.let {
            val memberName= stageLevelMember.name
            delegateeInformation = if (userId != null && userId == it.id.toString()) {
                String.format(context.getString(R.string.approval_delegated_info_reassigned_to_you), memberName)
            } else String.format(context.getString(R.string.approval_delegated_info_reassigned), memberName, String.format(context.getString(R.string.approval_reassigned_approver_source), it.name, it.email))
        }
        requestedItem.delegateeInformation = delegateeInformation

        //grant approve or reject for (a) delegated approver, (b) approver. Cancel if it has permission or is the requester
        if ((userId != null) && (userId == stageLevelMember.id.toString() || (delegatee != null && userId == delegatee.id.toString()))) {
            requestedItem.setShowApproveAction(true)
            requestedItem.setShowRejectAction(true)
            requestedItem.setShowSendReminderAction(false)
            requestedItem.setShowCancelAction(false)
        } else {
            // Reads the fields set at the start of buildItems. For a module that is neither
            // TICKETS nor CHANGES both stay false, so only the requester can cancel.
            val allowReminder = canEdit
            val allowCancel = canCancel || userInteractor.getUserId() == stageLevelApproval.userId.toString() //requester has permission to cancel approval request
            requestedItem.setShowApproveAction(false)
            requestedItem.setShowRejectAction(false)
            requestedItem.setShowSendReminderAction(allowReminder)
            requestedItem.setShowCancelAction(allowCancel)
        }

        requestedItem.remarkViewModels = buildRemarkItems(stageLevelApproval.remark!!, stageLevelApproval.delegatee, stageLevelApproval.member.name, stageLevelApproval.member.id.toString(), stageLevelApproval.member.email)

        return requestedItem
    }

    /**
     * Must run in full before any builder, because it sets the permission fields they read.
     * Example: a stage with three approvals yields four models, with the header first.
     */
    protected suspend fun buildItems(input: Input) : List<Any?> {
        // Resetting here keeps a previous input's permissions out of this one.
        canEdit = false
        canCancel = false
        if (input.module == ModuleType.TICKETS) {
            canEdit = userInteractor.canManageTickets(input.workspaceId)
            canCancel = userInteractor.canCancelTicketApprovals(input.workspaceId)
            isFreddyTranslationEnabled = ticketFeatureInteractor.isFreddyTranslationAvailableAndEnabled(input.workspaceId)
        } else if (input.module == ModuleType.CHANGES) {
            canEdit = userInteractor.canEditChanges(input.workspaceId)
            // For CHANGES, cancelling is allowed when either isAdminTasks or canDeleteChanges is
            // true.
            canCancel = userInteractor.isAdminTasks(input.workspaceId) || userInteractor.canDeleteChanges(input.workspaceId)
        }

        val models = mutableListOf<Any>()

        // The header text comes from the rule and the header id from levelId.
        val stageLevelApprovalType = getApprovalTypeLabel(input.stageApproval.levelApprovalType)
        models.add(ModuleApprovalHeaderViewModel(
            input.stageApproval.levelId.toString(),
            stageLevelApprovalType
        ))

        // Status icons are set here rather than in the builders, except for PEER_RESPONDED, whose
        // builder picks its own icon.
        input.stageApproval.approvals.forEach { stageLevelApproval ->
            when (stageLevelApproval.status) {
                ApprovalStatus.APPROVED -> {
                    val decisionItem: ModuleApprovalItemViewModel = buildDecisionItem(stageLevelApproval)
                    decisionItem.approvalStatusResource = R.drawable.ic_approve_approval_status
                    models.add(decisionItem)
                }
                ApprovalStatus.REJECTED -> {
                    val decisionItem: ModuleApprovalItemViewModel = buildDecisionItem(stageLevelApproval)
                    decisionItem.approvalStatusResource = R.drawable.ic_tickets_details_approvals_rejected_approval_status
                    models.add(decisionItem)
                }
                ApprovalStatus.REQUESTED -> {
                    val requestedItem: ModuleApprovalItemViewModel = buildRequestedItem(stageLevelApproval)
                    requestedItem.approvalStatusResource = R.drawable.ic_tickets_details_approvals_waiting_approval_status
                    models.add(requestedItem)
                }
                ApprovalStatus.CANCELLED -> {
                    val cancelledItem: ModuleApprovalItemViewModel = buildCancelledItem(stageLevelApproval)
                    cancelledItem.approvalStatusResource = R.drawable.ic_tickets_details_approvals_rejected_approval_status
                    models.add(cancelledItem)
                }
                ApprovalStatus.PEER_RESPONDED -> {
                    val stageLevelApprovalType = input.stageApproval.levelApprovalType
                    // A missing stage status is treated as REJECTED in both the deciding-peer
                    // lookup and the item text, so the two always agree.
                    val stageApprovalStatus = input.stageApproval.levelApprovalStatus ?: ApprovalStatus.REJECTED

                    val decidingPeer: ApprovalRequester? = findDecidingRequester(input.stageApproval.levelApprovalType, input.stageApproval.levelApprovalStatus ?: ApprovalStatus.REJECTED, input.stageApproval.approvals)
                    val peerRespondItem: ModuleApprovalItemViewModel = buildPeerRespondedItem(stageLevelApprovalType, stageApprovalStatus, decidingPeer, stageLevelApproval)
                    models.add(peerRespondItem)
                }
                ApprovalStatus.NOT_REQUESTED -> TODO()
            }
        }
        // The list holds the header followed by the item models, typed loosely as List<Any?> to
        // fit the mapper's Any output.
        return models
    }
}
