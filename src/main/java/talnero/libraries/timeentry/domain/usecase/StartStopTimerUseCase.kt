/*
 * Starts or stops a task timer by passing the module type, module id and task id straight to the
 * repository and returning the time entry it gives back.
 */
package talnero.libraries.timeentry.domain.usecase

import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.timeentry.data.model.TimeEntry
import talnero.libraries.timeentry.data.repository.TimeEntryRepository
import kotlinx.coroutines.CoroutineDispatcher

class StartStopTimerUseCase(
    dispatcher: CoroutineDispatcher,
    private val timeEntryRepository: TimeEntryRepository,
) : UseCase<StartStopTimerUseCase.Param, TimeEntry>(dispatcher) {

    override suspend fun execute(param: Param): TimeEntry {
        return timeEntryRepository.startOrStopTimer(param.moduleType, param.moduleId, param.taskId)
    }

    /**
     * Identifies the task to time; execute forwards all three values unchanged.
     */
    data class Param(
        val moduleType: ModuleType,
        val moduleId: Long,
        val taskId: Long
    )
}
