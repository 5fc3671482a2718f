/*
 * Holds one ticket field decoded from JSON with kotlinx.serialization, keeping its value and
 * choices as raw JSON and its nested fields, levels and options as their own models.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.detail.ticketfields

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Only id is non-nullable; value stays an untyped JsonElement so strings, numbers, objects or
 * arrays all decode, and the nested-field and level lists may contain null entries.
 */
@Serializable
data class TicketFieldApiModel(
    val id: Long,
    val parentId: Long?,
    val name: String?,
    val label: String?,
    val description: String?,
    val fieldName: String?,
    val fieldType: String?,
    val domType: String?,
    val position: Int?,
    val required: Boolean?,
    val requiredForClosure: Boolean?,
    val requiredInPortal: Boolean?,
    val visibleInPortal: Boolean?,
    val editableInPortal: Boolean?,
    @SerialName("default")
    val default: Boolean?,
    val state: Int?,
    val workspaceId: Int?,
    val value: JsonElement?,
    val choices: JsonArray?,
    val nestedTicketFields: List<NestedTicketFieldApiModel?>?,
    val levels: List<LevelApiModel?>?,
    val fieldOptions: FieldOptionsApiModel?,
)
