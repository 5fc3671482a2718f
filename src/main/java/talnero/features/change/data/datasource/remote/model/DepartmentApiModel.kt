/*
 * Holds a department record for kotlinx.serialization, with every field nullable; createdAt and
 * updatedAt stay plain strings with no date parsing.
 */
package talnero.features.change.data.datasource.remote.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class DepartmentApiModel (
    val id: Long?,
    val name: String?,
    val createdAt: String?,
    val updatedAt: String?,
    val headName: String?,
    val primeUserId: Long?,
    val primeUserName: String?,
    val description: String?,
    val headUserId: Long?,
    val customFields: Map<String, JsonElement>?,
    val domainNames: String?
)
