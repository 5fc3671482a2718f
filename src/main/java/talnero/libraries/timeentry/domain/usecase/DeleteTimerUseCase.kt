/*
 * Deletes a timer by forwarding the module type, module ID and time entry ID to the repository. It
 * handles no errors itself, so any exception reaches the caller. The dispatcher is passed to the
 * base class.
 */
package talnero.libraries.timeentry.domain.usecase

import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.timeentry.data.repository.TimeEntryRepository
import kotlinx.coroutines.CoroutineDispatcher

class DeleteTimerUseCase(
    dispatcher: CoroutineDispatcher,
    private val timeEntryRepository: TimeEntryRepository
) : UseCase<DeleteTimerUseCase.Param, Unit>(dispatcher) {

    override suspend fun execute(param: Param) {
        timeEntryRepository.deleteTimer(
            param.moduleType,
            param.moduleId,
            param.timeEntryId
        )
    }

    data class Param(val moduleType: ModuleType, val moduleId: Long, val timeEntryId: Long)
}
