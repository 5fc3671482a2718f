/*
 * Serializable shape of a requested item: a custom field list plus long and short descriptions,
 * all nullable.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.model.servicerequest

import kotlinx.serialization.Serializable

@Serializable
data class RequestedItemApiModel(
    val customFields: List<RICustomFieldPropertiesApiModel>?,
    val description: String?,
    val shortDescription: String?
)
