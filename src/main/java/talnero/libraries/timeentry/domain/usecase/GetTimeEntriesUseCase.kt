/*
 * Fetches one page of time entries for a module by passing the Param values straight to the
 * repository, on the dispatcher given to the UseCase base class.
 */
package talnero.libraries.timeentry.domain.usecase

import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.timeentry.data.model.TimeEntry
import talnero.libraries.timeentry.data.repository.TimeEntryRepository
import kotlinx.coroutines.CoroutineDispatcher

class GetTimeEntriesUseCase(
    dispatcher: CoroutineDispatcher,
    private val timeEntryRepository: TimeEntryRepository
) : UseCase<GetTimeEntriesUseCase.Param, List<TimeEntry>>(dispatcher) {

    override suspend fun execute(param: Param): List<TimeEntry> {
        return timeEntryRepository.getTimeEntries(param.moduleType, param.moduleID, param.page)
    }

    /**
     * Any bounds on page are left to the repository, since none are checked here.
     */
    data class Param(
        val moduleType: ModuleType,
        val moduleID: Long,
        val page: Int
    )
}
