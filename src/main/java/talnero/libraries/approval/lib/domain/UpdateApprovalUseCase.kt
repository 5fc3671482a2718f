/*
 * Sends a new status and optional remark for one approval id to the repository. Then, only when
 * the status is APPROVED, it invokes the app-review use case with the SubmitApproval action. The
 * dispatcher is handed to the UseCase base.
 */
package talnero.libraries.approval.lib.domain

import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus
import talnero.libraries.approval.lib.data.repository.ApprovalRepository
import talnero.libraries.common.business.domain.usecase.appreview.AppReviewUseCase
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class UpdateApprovalUseCase(
    dispatcher: CoroutineDispatcher,
    private val approvalRepository: ApprovalRepository,
    private val appReviewUseCase: AppReviewUseCase
) : UseCase<UpdateApprovalUseCase.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param) {
        approvalRepository.updateApproval(param.approvalId, param.approvalStatus, param.remark)
        // This runs only after the update returns normally, so an update that throws skips the
        // review step.
        if (param.approvalStatus == UpdateApprovalStatus.APPROVED) {
            appReviewUseCase(AppReviewUseCase.Param(AppReviewUseCase.UserAction.SubmitApproval))
        }
    }

    data class Param(val approvalId: Long, val approvalStatus: UpdateApprovalStatus, val remark: String?)
}
