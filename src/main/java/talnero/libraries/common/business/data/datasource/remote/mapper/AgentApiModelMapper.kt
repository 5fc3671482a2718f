/*
 * Converts an agent API model into Agent. Missing text becomes an empty string, missing lists
 * become empty lists, and a missing deleted flag becomes false.
 */
package talnero.libraries.common.business.data.datasource.remote.mapper

import talnero.libraries.common.business.data.datasource.remote.model.AgentApiModel2
import talnero.libraries.common.business.data.model.Agent

fun AgentApiModel2.toDataModel() = Agent(
    id = id,
    email = email ?: "",
    name = name ?: "",
    workspaceIds = workspaceIds.orEmpty(),
    memberOf = memberOf.orEmpty(),
    isDeleted = deleted ?: false
)
