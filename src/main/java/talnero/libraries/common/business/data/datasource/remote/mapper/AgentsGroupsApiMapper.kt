/*
 * Builds AgentsGroups by mapping each agent and each group with their own mappers. An absent list
 * becomes an empty list.
 */
package talnero.libraries.common.business.data.datasource.remote.mapper

import talnero.libraries.common.business.data.datasource.remote.model.AgentsGroupsApiModel
import talnero.libraries.common.business.data.model.AgentsGroups

fun AgentsGroupsApiModel.toDataModel() = AgentsGroups(
    agents = agents?.map { it.toDataModel() } ?: emptyList(),
    groups = groups?.map { it.toDataModel() } ?: emptyList()
)
