/*
 * Holds one support ticket's detail as the remote API returns it, with requester, responder,
 * status and category data flattened into one record and notes, assets, attachments, cloud files,
 * catalog items and CC emails as nested models. customField stays a raw JsonObject, so reading its
 * keys is left to its users.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.detail

import kotlinx.serialization.json.JsonObject
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.requesteditem.RequestedCatalogItemApiModel
import talnero.libraries.common.business.data.datasource.remote.model.CloudAttachmentApiModel
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key must be present even when
 * null; notes, assets, catalog items and CC email lists may hold null elements.
 */
@Serializable
data class TicketApiModel(
    val humanDisplayId: String?,
    val subject: String?,
    val descriptionHtml: String?,
    val ticketType: String?,
    val statusName: String?,
    val status: Int?,
    val statusUpdatedAt: String?,
    val sourceName: String?,
    val createdAt: String?,
    val closedAt: String?,
    val isMergedTicket: Boolean?,
    val workspaceId: Long?,
    val requesterId: Long?,
    val requesterName: String?,
    val requesterAvatar: String?,
    val requesterStatusName: String?,
    val responderId: Long?,
    val responderName: String?,
    val responderTitle: String?,
    val responderAvatar: String?,
    val notes: List<NoteApiModel?>?,
    val notesCount: Int?,
    val associatedAssets: List<AssociatedAssetApiModel?>?,
    val attachments: List<TicketAttachmentApiModel>?,
    val cloudFiles: List<CloudAttachmentApiModel>?,
    val requestedCatalogItems: List<RequestedCatalogItemApiModel?>?,
    val approvalStatusId: Int?,
    val ccEmails: List<CcEmailApiModel?>?,
    val customField: JsonObject?,
    val category: String?,
    val subCategory: String?,
    val itemCategory: String?,
    val currentContext: CurrentContextApiModel?
)
