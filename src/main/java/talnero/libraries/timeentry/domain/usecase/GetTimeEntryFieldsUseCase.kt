/*
 * Builds the time entry form fields by loading the field definitions from the repository and the
 * agent-group relation at the same time, then passing both to the mapper. Both loads run as child
 * coroutines of one coroutineScope, so execute returns only after both finish, and a failure in
 * either cancels the other.
 */
package talnero.libraries.timeentry.domain.usecase

import agentgroups.toGroups
import talnero.libraries.common.business.domain.usecase.AgentsGroupsRelationUseCase
import talnero.libraries.core.domain.model.getOrThrow
import talnero.libraries.core.domain.usecase.UseCase
import talnero.libraries.timeentry.data.model.TimeEntryFormField
import talnero.libraries.timeentry.data.repository.TimeEntryRepository
import talnero.libraries.timeentry.domain.helper.mapper.TimeEntryCreateFieldsMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetTimeEntryFieldsUseCase(
    dispatcher: CoroutineDispatcher,
    internal val getAgentsGroupsRelationUseCase: AgentsGroupsRelationUseCase,
    internal val timeEntryRepository: TimeEntryRepository,
    private val timeEntryCreateFieldsMapper: TimeEntryCreateFieldsMapper
) : UseCase<Unit, List<TimeEntryFormField>>(dispatcher) {

    override suspend fun execute(params: Unit): List<TimeEntryFormField> = coroutineScope {
        // Both async blocks start before any await, so the two loads overlap rather than run one
        // after the other.
        val timeEntryFieldsDeferred = async {
            timeEntryRepository.getTimeEntryFields()
        }
        val agentsDeferred = async {
            val agentsParams = AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams()
            getAgentsGroupsRelationUseCase(agentsParams)
        }
        val list = timeEntryFieldsDeferred.await()
        val agents = agentsDeferred.await()
        // Only the agent result is unwrapped; its groups, not the raw agents, go to the mapper
        // with the field list.
        val groups = agents.getOrThrow().toGroups()
        val input = TimeEntryCreateFieldsMapper.Input(list, groups)
        return@coroutineScope timeEntryCreateFieldsMapper(input)
    }
}
