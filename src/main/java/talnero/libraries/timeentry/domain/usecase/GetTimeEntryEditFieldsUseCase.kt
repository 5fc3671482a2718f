/*
 * Builds the form fields for editing an existing time entry. Two child coroutines start together,
 * one for the field definitions and one for the entry's detail. Both results are then awaited and
 * unwrapped with getOrThrow, and the pair goes to TimeEntryEditFieldsMapper, whose output is
 * returned unchanged.
 */
package talnero.libraries.timeentry.domain.usecase

import talnero.libraries.common.base.data.model.ModuleType
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.timeentry.data.model.TimeEntryFormField
import talnero.libraries.timeentry.domain.helper.mapper.TimeEntryEditFieldsMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetTimeEntryEditFieldsUseCase(
    dispatcher: CoroutineDispatcher,
    private val getTimeEntryFieldsUseCase: GetTimeEntryFieldsUseCase,
    private val getTimeEntryDetailUseCase: GetTimeEntryDetailUseCase,
    private val timeEntryEditFieldsMapper: TimeEntryEditFieldsMapper
) : UseCase<GetTimeEntryEditFieldsUseCase.Param, List<TimeEntryFormField>>(dispatcher) {

    override suspend fun execute(param: Param): List<TimeEntryFormField> = coroutineScope {
        // Fields and the time entry are loaded concurrently
        val timeEntryFieldsDeferred = async { getTimeEntryFieldsUseCase(Unit) }
        val timeEntryDeferred = async {
            getTimeEntryDetailUseCase(
                GetTimeEntryDetailUseCase.Param(
                    moduleType = param.moduleType,
                    moduleID = param.moduleID,
                    timeEntryID = param.timeEntryID
                )
            )
        }

        // Awaiting fields first only orders the unwrapping, since both requests are already
        // running. coroutineScope keeps execute from returning until both children finish.
        val timeEntryFields = timeEntryFieldsDeferred.await().getOrThrow()
        val timeEntry = timeEntryDeferred.await().getOrThrow()

        return@coroutineScope timeEntryEditFieldsMapper(
            TimeEntryEditFieldsMapper.Input(
                timeEntryFields = timeEntryFields,
                timeEntry = timeEntry
            )
        )
    }

    data class Param(
        val moduleType: ModuleType,
        val moduleID: Long,
        val timeEntryID: Long
    )
}
