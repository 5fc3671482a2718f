/*
 * Carries one custom field's properties as decoded from JSON; every property is nullable, so an
 * explicit JSON null decodes instead of failing.
 */
package talnero.libraries.ticket.lib.data.datasource.remote.model.servicerequest

import kotlinx.serialization.Serializable

/**
 * Property names serve as JSON keys, and the nested option, field and section types need their own
 * serializers.
 */
@Serializable
data class RICustomFieldPropertiesApiModel(
    val createdAt: String?,
    val deleted: Boolean?,
    val description: String?,
    val fieldOptions: RIFieldOptionsApiModel?,
    val fieldType: String?,
    val id: String?,
    val itemId: Long?,
    val label: String?,
    val name: String?,
    val nestedFields: List<RINestedFieldApiModel>?,
    val position: Int?,
    val required: Boolean?,
    val sections: List<RISectionApiModel>?,
    val updatedAt: String?,
    val visibleInPortal: Boolean?
)
