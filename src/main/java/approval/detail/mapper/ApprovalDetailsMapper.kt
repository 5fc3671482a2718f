/*
 * Builds the approval detail screen model from stage approvals, mapping each stage to a titled
 * group and each approval in it to a row, in input order. All message text comes from
 * ApprovalMessageMapper, and the signed-in user's id is looked up once and used only for
 * delegation text.
 */
package approval.detail.mapper

import app.approval.detail.ApprovalDetailUiModel
import app.approval.detail.ApprovalUIModel
import app.approval.detail.StageApprovalUIModel
import app.date.di.ApprovalMessageMapper
import talnero.libraries.approval.lib.domain.model.StageApproval
import talnero.libraries.core.ui.mapper.DispatchedMapper
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import kotlinx.coroutines.CoroutineDispatcher

class ApprovalDetailsMapper(
    dispatcher: CoroutineDispatcher,
    private val approvalDetailsApprovalsUtils: ApprovalMessageMapper,
    private val userInteractor: AuthenticatedUserInteractor,
) : DispatchedMapper<List<StageApproval>, ApprovalDetailUiModel>(dispatcher) {
    override suspend fun map(input: List<StageApproval>): ApprovalDetailUiModel {
        // Looked up once per map call, before the loops, rather than once per approval.
        val user = userInteractor.getCurrentUserDetail()
        val currentUserId = user.id
        val stages = input.map { stage ->
            val stageTitle = approvalDetailsApprovalsUtils.getSummaryMessage(stage.approvals)
            val approvals = stage.approvals.map { approval ->
                val (approvedInformation, iconRes) = approvalDetailsApprovalsUtils.buildUpdatedStatusMessage(approval)
                val delegatee = approvalDetailsApprovalsUtils.getDelegatedMessage(approval, currentUserId)
                val remarks = approvalDetailsApprovalsUtils.buildRemarkEntries(approval)
                ApprovalUIModel(
                    name = approval.member.name,
                    avatarUrl = approval.member.avatarUrl,
                    approvalInformation = approvedInformation,
                    delegateeInformation = delegatee,
                    approvalIconRes = iconRes.toInt(),
                    remarks = remarks,
                    status = approval.status
                )
            }
            StageApprovalUIModel(
                title = stageTitle,
                approvals = approvals
            )
        }
        // An empty input list yields a model with no stages.
        return ApprovalDetailUiModel(stages = stages)
    }
}
