/*
 * Maps the nullable ObreNex API model into its data model. It defaults id to -1 and name,
 * ciTypeName and humanDisplayId to empty strings. All other fields pass through unchanged, nulls
 * included.
 */
package talnero.features.customer.data.datasource.remote.mapper

import talnero.features.customer.data.datasource.remote.model.ObreNexApiModel
import talnero.features.customer.data.model.ObreNex

fun ObreNexApiModel.toDataModel(): ObreNex {
    return ObreNex(
        id = id ?: -1L,
        name = name ?: "",
        description = description,
        assetTag = assetTag,
        ciTypeName = ciTypeName ?: "",
        departmentName = departmentName,
        locationName = locationName,
        groupName = groupName,
        humanDisplayId = humanDisplayId ?: "",
        agentName = agentName,
        managedByEmail = managedByEmail,
        businessImpact = businessImpact,
        workspaceId = workspaceId
    )
}
