/*
 * Holds agents and groups in maps keyed by Long, plus a Long-keyed map of workplace relation
 * models.
 */
package talnero.libraries.common.business.domain.model

import talnero.libraries.common.business.data.model.Agent
import talnero.libraries.common.business.data.model.Group

data class AgentsGroupsRelationModel(
    val agentsMap: Map<Long, Agent>,
    val groupsMap: Map<Long, Group>,
    val workplaceMap: Map<Long, WorkplaceRelationModel>
)
