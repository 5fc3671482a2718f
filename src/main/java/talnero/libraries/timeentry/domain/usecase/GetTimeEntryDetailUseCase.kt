/*
 * Loads a single time entry by its ID within a module, passing the Param fields in order to the
 * repository's detail call.
 */
package talnero.libraries.timeentry.domain.usecase

import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.timeentry.data.model.TimeEntry
import talnero.libraries.timeentry.data.repository.TimeEntryRepository
import kotlinx.coroutines.CoroutineDispatcher

class GetTimeEntryDetailUseCase(
    dispatcher: CoroutineDispatcher,
    private val timeEntryRepository: TimeEntryRepository
) : UseCase<GetTimeEntryDetailUseCase.Param, TimeEntry>(dispatcher) {

    override suspend fun execute(param: Param): TimeEntry {
        return timeEntryRepository.getTimeEntryDetail(
            param.moduleType,
            param.moduleID,
            param.timeEntryID
        )
    }

    /**
     * GetTimeEntryEditFieldsUseCase builds this from its own Param, which carries the same three
     * fields.
     */
    data class Param(
        val moduleType: ModuleType,
        val moduleID: Long,
        val timeEntryID: Long
    )
}
