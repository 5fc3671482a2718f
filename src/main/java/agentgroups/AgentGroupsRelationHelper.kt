package agentgroups

import talnero.libraries.common.business.data.model.Agent
import talnero.libraries.common.business.domain.model.AgentsGroupsRelationModel

/**
 * The agents of the relation, in the order the server listed them, as the choices of an agent
 * field.
 */
fun AgentsGroupsRelationModel.toGroups(): List<Agent> = agentsMap.values.toList()
