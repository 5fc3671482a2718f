/*
 * Builds lookup maps of agents, groups and workplaces from the repository's single
 * agents-and-groups result. Agents are first filtered by the deactivation flag and indexed by id.
 * Each group's member list is then cut down to agents that survived filtering and also list the
 * group in memberOf. Workplace entries collect agent ids from each filtered agent's workspaceIds
 * and group ids from each group's workspaceId. An entry is created empty the first time its id is
 * seen. All groups are kept, whatever their members.
 */
package talnero.libraries.common.business.domain.usecase

import talnero.libraries.common.business.data.repository.CommonBusinessRepository
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import talnero.libraries.common.business.domain.model.WorkplaceRelationModel
import talnero.libraries.core.domain.usecase.UseCase

import kotlinx.coroutines.CoroutineDispatcher

class AgentsGroupsRelationUseCase(
    dispatcher: CoroutineDispatcher,
    private val commonBusinessRepository: CommonBusinessRepository
) : UseCase<AgentsGroupsRelationUseCase.AgentsGroupsRelationUseCaseParams, AgentsGroupsRelationModel>(
    dispatcher
) {

    override suspend fun execute(params: AgentsGroupsRelationUseCaseParams): AgentsGroupsRelationModel {
        val groups = commonBusinessRepository.getAgentsGroups()
        // Deactivated means isDeleted here; with the default flag false, only agents whose
        // isDeleted is false remain.
        val filteredAgents = groups.agents.filter { agent ->
            params.isIncludeDeactivatedAgents || !agent.isDeleted
        }
        val agents = filteredAgents.associateBy { it.id }

        // Keep only the group members whose agent also lists the group in memberOf
        val groupAgentRelations = groups.groups.map { group ->
            group.copy(agentIds = group.agentIds.filter { agentId ->
                agents[agentId]?.memberOf?.contains(group.id) == true
            })
        }.associateBy { it.id }

        // Keyed by Long, so each workspaceIds entry is converted with toLong; an agent that lists
        // the same workplace twice is added twice.
        val workplaceRelations = mutableMapOf<Long, WorkplaceRelationModel>()
        filteredAgents.forEach { agent ->
            agent.workspaceIds.forEach { workplaceId ->
                val relation = workplaceRelations.getOrPut(workplaceId.toLong()) {
                    WorkplaceRelationModel(agents = emptyList(), groups = emptyList())
                }
                workplaceRelations[workplaceId.toLong()] =
                    relation.copy(agents = relation.agents + (agent.id))
            }
        }
        groups.groups.forEach { group ->
            val workspaceId = group.workspaceId
            // A group with a null workspaceId is left out of workplaceMap but still appears in
            // groupsMap.
            if (workspaceId != null) {
                val relation = workplaceRelations.getOrPut(workspaceId) {
                    WorkplaceRelationModel(agents = emptyList(), groups = emptyList())
                }
                workplaceRelations[workspaceId] =
                    relation.copy(groups = relation.groups + (group.id))
            }
        }

        return AgentsGroupsRelationModel(
            agentsMap = agents,
            groupsMap = groupAgentRelations,
            workplaceMap = workplaceRelations.toMap()
        )
    }

    data class AgentsGroupsRelationUseCaseParams(val isIncludeDeactivatedAgents: Boolean = false)

}
