/*
 * Fetches the detail of one shift identified by workspace, schedule and shift ids, delegating
 * straight to the repository; the dispatcher is only forwarded to the UseCase base class.
 */
package talnero.features.oncall.domain.usecase

import talnero.features.oncall.data.model.ShiftDetail
import talnero.features.oncall.data.repository.OnCallRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetOnCallShiftDetailUseCase(
    private val onCallRepository: OnCallRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<GetOnCallShiftDetailUseCase.Param, ShiftDetail>(dispatcher) {

    data class Param(
        val workspaceId: Long?,
        val scheduleId: Long,
        val shiftId: Long
    )

    override suspend fun execute(param: Param): ShiftDetail {
        /**
         * A null workspaceId is passed on unchanged.
         */
        return onCallRepository.getOnCallShiftDetail(param.workspaceId, param.scheduleId, param.shiftId)
    }
}
