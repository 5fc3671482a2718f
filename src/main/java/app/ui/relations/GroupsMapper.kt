/*
 * Builds the group choices for a picker. It reads the workspace's group ids, resolves each through
 * groupsMap, and puts the resulting options after a leading none option.
 */
package app.ui.relations

import app.content.OptionModel
import app.content.toText
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher

class GroupsMapper(dispatcher: CoroutineDispatcher) :
    DispatchedMapper<GroupsMapper.Input, List<OptionModel>>(dispatcher) {
    data class Input(
        val workspaceId: Long,
        val agentsGroupsRelationModel: AgentsGroupsRelationModel
    )

    override suspend fun map(input: Input): List<OptionModel> {
        val relationModel = input.agentsGroupsRelationModel
        /**
         * Null for an unknown workspace, which leaves only the none option.
         */
        val workspaceMap = relationModel.workplaceMap[input.workspaceId]
        return buildList {
            add(
                OptionModel.none()
            )
            // Group ids with no entry in groupsMap are skipped. Each option's id is the group id
            // as text.
            addAll(workspaceMap?.groups
                ?.mapNotNull { groupId ->
                    relationModel.groupsMap[groupId]?.let { group ->
                        OptionModel(group.id.toString(), group.name.toText())
                    }
                }
                .orEmpty()
            )
        }
    }
}
