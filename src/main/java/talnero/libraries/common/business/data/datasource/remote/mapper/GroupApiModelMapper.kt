/*
 * Maps a group API model to Group. A missing name becomes empty, missing agent ids become an empty
 * list, and the ids pass through.
 */
package talnero.libraries.common.business.data.datasource.remote.mapper

import talnero.libraries.common.business.data.datasource.remote.model.GroupApiModel
import talnero.libraries.common.business.data.model.Group

fun GroupApiModel.toDataModel() = Group(
    id = id,
    name = name ?: "",
    agentIds = agentIds.orEmpty(),
    workspaceId = workspaceId,
    ocsScheduleId = ocsScheduleId
)
