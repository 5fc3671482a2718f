/*
 * Edits an existing time entry in the same way as the add use case, but also names the entry to
 * change by its ID. The repository returns the updated entry. A server exception from the HTTP
 * client goes to the shared error parser, while other exceptions propagate untouched.
 */
package talnero.libraries.timeentry.domain.usecase

import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.form.lib.data.model.FormFieldDomainModel2
import talnero.libraries.httpclient2.exception.HttpClient2Exception
import talnero.libraries.timeentry.data.model.TimeEntry
import talnero.libraries.timeentry.data.repository.TimeEntryRepository
import talnero.libraries.timeentry.domain.helper.parser.AddEditTimeEntryErrorParser
import kotlinx.coroutines.CoroutineDispatcher

class EditTimeEntryUseCase(
    dispatcher: CoroutineDispatcher,
    private val timeEntryRepository: TimeEntryRepository,
    private val addEditTimeEntryErrorParser: AddEditTimeEntryErrorParser
) : UseCase<EditTimeEntryUseCase.Param, TimeEntry>(dispatcher) {

    override suspend fun execute(param: Param): TimeEntry {
        return try {
            // The module ID comes before the time entry ID here. Both are Long, so swapping them
            // would still compile but target the wrong record.
            timeEntryRepository.editTimeEntry(
                param.moduleType,
                param.moduleID,
                param.timeEntryID,
                param.timeEntryProperties
            )
        } catch (e: HttpClient2Exception.ServerException) {
            // parseError never returns; it throws the parsed error
            addEditTimeEntryErrorParser.parseError(e)
        }
    }

    data class Param(
        val moduleType: ModuleType,
        val moduleID: Long,
        val timeEntryID: Long,
        val timeEntryProperties: List<FormFieldDomainModel2>
    )
}
