/*
 * Holds one remote API record as plain nullable properties for kotlinx.serialization to decode,
 * with no logic of its own.
 */
package talnero.features.customer.data.datasource.remote.model

import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so a JSON null decodes to null, while an absent
 * key fails decoding under the default Json configuration.
 */
@Serializable
data class ObreNexApiModel(
    val agentName: String?,
    val assetTag: String?,
    val assignedOn: String?,
    val businessImpact: String?,
    val ciTypeName: String?,
    val departmentName: String?,
    val description: String?,
    val groupName: String?,
    val humanDisplayId: String?,
    val id: Long?,
    val locationName: String?,
    val managedByEmail: String?,
    val name: String?,
    val usedBy: String?,
    val usedByEmail: String?,
    val workspaceId: String?,
)
