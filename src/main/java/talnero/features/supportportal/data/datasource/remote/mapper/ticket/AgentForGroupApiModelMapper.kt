/*
 * Maps an agent API model to AgentForGroup, passing the id through and turning a missing name into
 * an empty string.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket

import talnero.features.supportportal.data.datasource.remote.model.ticket.AgentForGroupApiModel
import talnero.features.supportportal.data.model.ticket.AgentForGroup

fun AgentForGroupApiModel.toDataModel(): AgentForGroup {
    return AgentForGroup(
        id = id,
        name = name.orEmpty()
    )
}
