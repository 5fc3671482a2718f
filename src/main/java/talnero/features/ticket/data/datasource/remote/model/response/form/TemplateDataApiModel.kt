/*
 * Holds the data of a ticket template as read from a remote JSON response, with
 * kotlinx.serialization generating the decoder and encoder for it.
 */
package talnero.features.ticket.data.datasource.remote.model.response.form

import kotlinx.serialization.json.JsonObject
import talnero.libraries.common.business.data.datasource.remote.model.AttachmentApiModel
import talnero.libraries.common.business.data.datasource.remote.model.CloudAttachmentApiModel
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has no default, so a JSON null is accepted for any of them; list
 * properties may also hold null elements, and customFields stays an untyped JsonObject whose keys
 * and values are left for the caller to interpret.
 */
@Serializable
data class TemplateDataApiModel(
    val subject: String?,
    val groupId: Long?,
    val departmentId: Long?,
    val category: String?,
    val subCategory: String?,
    val itemCategory: String?,
    val requesterId: Long?,
    val responderId: Long?,
    val dueBy: String?,
    val frEscalated: Boolean?,
    val deleted: Boolean?,
    val spam: Boolean?,
    val isEscalated: Boolean?,
    val frDueBy: String?,
    val status: Int?,
    val source: Int?,
    val priority: Int?,
    val urgency: Int?,
    val impact: Int?,
    val type: String?,
    val description: String?,
    val descriptionText: String?,
    val approvalStatus: Long?,
    val approvalStatusName: String?,
    val createdBy: String?,
    val customFields: JsonObject?,
    val attachments: List<AttachmentApiModel?>?,
    val cloudFiles: List<CloudAttachmentApiModel?>?,
    val workspaceId: Long?,
    val departmentName: String?,
    val tags: List<String?>?,
    val assets: List<TicketTemplateAssetApiModel?>?,
    val plannedStartDate: String?,
    val plannedEndDate: String?,
    val plannedEffort: String?
)
