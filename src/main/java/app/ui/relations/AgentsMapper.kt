/*
 * Builds the agent choices for a picker from the agent–group–workspace relation model. Ids come
 * from the selected group, or from the workspace when no group is given. Each id is looked up in
 * agentsMap, and the resulting options follow a leading none option.
 */
package app.ui.relations

import app.content.OptionModel
import app.content.toText
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class AgentsMapper(dispatcher: CoroutineDispatcher) :
    DispatchedMapper<AgentsMapper.Input, List<OptionModel>>(dispatcher) {
    data class Input(
        val workspaceId: Long,
        val groupId: Long?,
        val agentsGroupsRelationModel: AgentsGroupsRelationModel
    )

    override suspend fun map(input: Input): List<OptionModel> {
        val relationModel = input.agentsGroupsRelationModel
        /**
         * Null when the workspace is unknown; the workspace path then yields no agents.
         */
        val workspaceMap = relationModel.workplaceMap[input.workspaceId]

        // With a group, only that group's agents are offered; without one, all agents of the workspace.
        val agentsByGroup = input.groupId?.let { groupId ->
            relationModel.groupsMap[groupId]?.agentIds
                ?.mapNotNull { agentId ->
                    relationModel.agentsMap[agentId]?.let { agent ->
                        OptionModel(agent.id.toString(), agent.name.toText())
                    }
                }
                .orEmpty()
        } ?: workspaceMap?.agents
            ?.mapNotNull { agentId ->
                relationModel.agentsMap[agentId]?.let { agent ->
                    OptionModel(agent.id.toString(), agent.name.toText())
                }
            }
            .orEmpty()

        /**
         * The none option always comes first, even when no agents are found.
         */
        return buildList {
            add(
                OptionModel.none()
            )
            addAll(agentsByGroup)
        }
    }
}
