/*
 * Adds a time entry for a module by passing the parameters to the repository and returning the
 * entry it gives back. Only server exceptions from the HTTP client are caught and handed to the
 * error parser. Any other failure reaches the caller unchanged. The dispatcher goes straight to
 * the base use case class.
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

class AddTimeEntryUseCase(
    dispatcher: CoroutineDispatcher,
    private val timeEntryRepository: TimeEntryRepository,
    private val addEditTimeEntryErrorParser: AddEditTimeEntryErrorParser
) : UseCase<AddTimeEntryUseCase.Param, TimeEntry>(dispatcher) {

    override suspend fun execute(param: Param): TimeEntry {
        return try {
            timeEntryRepository.addTimeEntry(
                param.moduleType,
                param.moduleID,
                param.timeEntryProperties
            )
        } catch (e: HttpClient2Exception.ServerException) {
            // parseError never returns; it throws the parsed error
            addEditTimeEntryErrorParser.parseError(e)
        }
    }

    /**
     * Each field is forwarded to the repository in declaration order.
     */
    data class Param(
        val moduleType: ModuleType,
        val moduleID: Long,
        val timeEntryProperties: List<FormFieldDomainModel2>
    )
}
