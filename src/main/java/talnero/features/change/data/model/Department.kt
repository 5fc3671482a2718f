/*
 * Immutable department record where only id is required; custom field values stay as raw
 * JsonElement trees, so any JSON shape fits.
 */
package talnero.features.change.data.model

import kotlinx.serialization.json.JsonElement

data class Department(
    val id: Long,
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
