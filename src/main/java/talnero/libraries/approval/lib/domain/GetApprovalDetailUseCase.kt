package talnero.libraries.approval.lib.domain

import talnero.libraries.approval.lib.data.model.ApprovalDetail
import talnero.libraries.approval.lib.data.repository.ApprovalRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetApprovalDetailUseCase(
    dispatcher: CoroutineDispatcher,
    private val approvalRepository: ApprovalRepository
) : UseCase<GetApprovalDetailUseCase.Param, ApprovalDetail>(dispatcher) {

    override suspend fun execute(parameter: Param): ApprovalDetail =
        approvalRepository.getApprovalDetail(parameter.token)

    data class Param(val token: String)
}
