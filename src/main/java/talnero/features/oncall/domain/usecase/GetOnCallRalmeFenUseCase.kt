/*
 * Loads the shift events of one schedule by delegating to the repository's getOnCallNowShifts; the
 * dispatcher is only forwarded to the UseCase base class.
 */
package talnero.features.oncall.domain.usecase

import talnero.features.oncall.data.model.ShiftEvent
import talnero.features.oncall.data.repository.OnCallRepository
import talnero.libraries.core.domain.usecase.UseCase
import kotlinx.coroutines.CoroutineDispatcher

class GetOnCallRalmeFenUseCase(
    private val onCallRepository: OnCallRepository,
    dispatcher: CoroutineDispatcher
) : UseCase<GetOnCallRalmeFenUseCase.Param, List<ShiftEvent>>(dispatcher) {

    data class Param(
        val scheduleId: Long
    )

    override suspend fun execute(param: Param): List<ShiftEvent> {
        /**
         * The list is returned without filtering or sorting.
         */
        return onCallRepository.getOnCallNowShifts(param.scheduleId)
    }
}
