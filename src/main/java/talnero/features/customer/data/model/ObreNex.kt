/*
 * Holds one record from the paginated customer assets list, where id, name, type name and display
 * id are required and every other field may be null.
 */
package talnero.features.customer.data.model

data class ObreNex(
    val id: Long,
    val name: String,
    val description: String?,
    val assetTag: String?,
    val ciTypeName: String,
    val departmentName: String?,
    val locationName: String?,
    val groupName: String?,
    val humanDisplayId: String,
    val agentName: String?,
    val managedByEmail: String?,
    val businessImpact: String?,
    val workspaceId: String?,
)
