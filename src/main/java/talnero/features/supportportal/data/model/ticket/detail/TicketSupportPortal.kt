/*
 * Holds one support-portal ticket's details as a single immutable value: subject and HTML
 * description, status and timestamps, requester and responder, plus its notes, assets,
 * attachments, catalog items and CC addresses.
 */
package talnero.features.supportportal.data.model.ticket.detail

import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.common.business.data.model.CloudAttachment
import talnero.libraries.ticket.lib.data.model.TicketType
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedCatalogItem
import java.time.ZonedDateTime

/**
 * As a data class it gets equality, hashCode and copy from all of these fields. Nullable fields
 * may be absent, while every list is non-null but may be empty. notesCount is stored apart from
 * notes, so nothing here keeps the two equal.
 */
data class TicketSupportPortal(
    val humanDisplayId: String,
    val subject: String,
    val descriptionHtml: String,
    val ticketType: TicketType,
    val statusName: String?,
    val status: Int?,
    val statusUpdatedAt: ZonedDateTime?,
    val sourceName: String?,
    val createdAt: ZonedDateTime?,
    val closedAt: ZonedDateTime?,
    val isMergedTicket: Boolean,
    val workspaceId: Long?,
    val requesterId: Long?,
    val requesterName: String,
    val requesterAvatar: String?,
    val requesterStatusName: String?,
    val responderId: Long?,
    val responderName: String?,
    val responderTitle: String?,
    val responderAvatar: String?,
    val notes: List<Note>,
    val notesCount: Int,
    val associatedAssets: List<AssociatedAsset>,
    val attachments: List<Attachment>,
    val cloudFiles: List<CloudAttachment>,
    val requestedCatalogItems: List<RequestedCatalogItem>,
    val approvalStatusId: String?,
    val ccEmails: List<CcEmail>
)
