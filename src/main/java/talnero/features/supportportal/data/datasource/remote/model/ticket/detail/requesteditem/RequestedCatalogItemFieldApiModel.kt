/*
 * Holds one field of a requested catalog item as decoded from JSON, where value keeps any JSON
 * shape and sectionFields nests further fields of this same type.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.detail.requesteditem

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Only id must be non-null; every other property, and each entry inside the two lists, also
 * accepts JSON null.
 */
@Serializable
data class RequestedCatalogItemFieldApiModel(
    @SerialName("id") val id: String,
    @SerialName("position") val position: Int?,
    @SerialName("name") val name: String?,
    @SerialName("label") val label: String?,
    @SerialName("value") val value: JsonElement?,
    @SerialName("fieldType") val fieldType: String?,
    @SerialName("fieldOptions") val fieldOptions: RequestedCatalogItemFieldOptionsApiModel?,
    @SerialName("nestedFields") val nestedFields: List<RequestedCatalogItemNestedFieldApiModel?>?,
    @SerialName("sectionFields") val sectionFields: List<RequestedCatalogItemFieldApiModel?>?,
)
