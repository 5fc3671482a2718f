package agentgroups

import talnero.libraries.common.business.data.model.Agent
import talnero.libraries.common.business.data.model.Group
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel

/**
 * The agents of the relation, in the order the server listed them, as the choices of an agent
 * field.
 */
fun AgentsGroupsRelationModel.toGroups(): List<Agent> = agentsMap.values.toList()

/**
 * Agents and groups of one workspace, read from the agents-groups relation. A null workspace id
 * means every agent or group.
 */
object AgentGroupsRelationHelper {

    @JvmStatic
    fun getAgents(model: AgentsGroupsRelationModel, workspaceId: Long?): List<Agent> =
        if (workspaceId == null) {
            model.agentsMap.values.toList()
        } else {
            model.workplaceMap[workspaceId]?.agents.orEmpty().distinct().mapNotNull { model.agentsMap[it] }
        }

    @JvmStatic
    fun getGroups(model: AgentsGroupsRelationModel, workspaceId: Long?): List<Group> =
        if (workspaceId == null) {
            model.groupsMap.values.toList()
        } else {
            model.workplaceMap[workspaceId]?.groups.orEmpty().distinct().mapNotNull { model.groupsMap[it] }
        }
}
