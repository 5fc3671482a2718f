/*
 * Decodes one nested field entry of a service-request payload with kotlinx.serialization.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.model.servicerequest

import kotlinx.serialization.Serializable

/**
 * Every property is nullable, so JSON nulls decode without error.
 */
@Serializable
data class RINestedFieldApiModel(
    val createdAt: String?,
    val deleted: Boolean?,
    val description: String?,
    val id: String?,
    val itemFieldId: String?,
    val label: String?,
    val level: Int?,
    val name: String?,
    val updatedAt: String?
)
