/*
 * Fetches one ticket's or change's approvals from the repository and passes the flat list to
 * ApprovalDomainUtil, which builds the StageApproval list returned to the caller.
 */
package talnero.libraries.approval.lib.domain

import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import talnero.libraries.approval.lib.data.repository.ApprovalRepository
import talnero.libraries.approval.lib.domain.model.StageApproval
import talnero.libraries.approval.lib.domain.util.ApprovalDomainUtil
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

/** The approvals of one ticket or change, grouped into their levels. */
class GetModuleApprovalsUseCase(
    dispatcher: CoroutineDispatcher,
    private val approvalRepository: ApprovalRepository,
    private val approvalDomainUtil: ApprovalDomainUtil
) : UseCase<GetModuleApprovalsUseCase.Param, List<StageApproval>>(dispatcher) {

    /**
     * No filtering or error handling here: repository failures and the util's result reach UseCase
     * unchanged.
     */
    override suspend fun execute(parameter: Param): List<StageApproval> =
        approvalDomainUtil.createStageApprovalsFromApprovals(
            approvalRepository.getModuleApprovals(parameter.moduleId, parameter.moduleType)
        )

    /**
     * Both fields go straight to getModuleApprovals as its id and type.
     */
    data class Param(val moduleId: Long, val moduleType: ApprovalModuleType)
}
