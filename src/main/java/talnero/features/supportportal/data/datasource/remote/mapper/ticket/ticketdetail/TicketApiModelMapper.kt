/*
 * Converts the ticket detail API model and its nested API models into data models. The public
 * TicketApiModel.toDataModel is the entry point and calls the private overloads below for notes,
 * assets, attachments, cloud files, catalog items and cc emails. Null strings become empty strings
 * and null lists become empty lists. In lists converted with mapNotNull, null entries are dropped.
 * Only the ticket-level timestamps are parsed from ISO date-time text.
 */
package talnero.features.supportportal.data.datasource.remote.mapper.ticket.ticketdetail

import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.AssociatedAssetApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.CcEmailApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.NoteApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.TicketApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.TicketAttachmentApiModel
import talnero.features.supportportal.data.datasource.remote.model.ticket.detail.requesteditem.RequestedCatalogItemApiModel
import talnero.features.supportportal.data.model.ticket.detail.AssociatedAsset
import talnero.features.supportportal.data.model.ticket.detail.CcEmail
import talnero.features.supportportal.data.model.ticket.detail.Note
import talnero.features.supportportal.data.model.ticket.detail.TicketSupportPortal
import talnero.libraries.common.business.data.datasource.remote.model.CloudAttachmentApiModel
import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.common.business.data.model.CloudAttachment
import talnero.libraries.ticket.lib.data.datasource.remote.mapper.toTicketType
import talnero.libraries.ticket.lib.data.model.servicerequest.RequestedCatalogItem
import datetime.DateFormats
import datetime.DateTimeParser

/**
 * Each date is parsed only when present, and null stays null. notesCount falls back to -1 when
 * absent, so a missing count differs from a real 0. isMergedTicket defaults to false, and
 * approvalStatusId is turned into its string form. Attachments and cloud files use map rather than
 * mapNotNull, so every entry goes straight to its converter.
 */
fun TicketApiModel.toDataModel() = TicketSupportPortal(
    humanDisplayId = this.humanDisplayId.orEmpty(),
    subject = this.subject.orEmpty(),
    descriptionHtml = this.descriptionHtml.orEmpty(),
    ticketType = this.ticketType.toTicketType(),
    statusName = this.statusName,
    status = this.status,
    statusUpdatedAt = this.statusUpdatedAt?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) },
    sourceName = this.sourceName,
    createdAt = this.createdAt?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) },
    closedAt = this.closedAt?.let { DateTimeParser.parse(it, DateFormats.ISO_DATE_TIME_FORMAT) },
    isMergedTicket = this.isMergedTicket ?: false,
    workspaceId = this.workspaceId,
    requesterId = this.requesterId,
    requesterName = this.requesterName.orEmpty(),
    requesterAvatar = this.requesterAvatar,
    requesterStatusName = this.requesterStatusName,
    responderId = this.responderId,
    responderName = this.responderName,
    responderTitle = this.responderTitle,
    responderAvatar = this.responderAvatar,
    notes = this.notes?.mapNotNull { it?.toDataModel() }.orEmpty(),
    notesCount = this.notesCount ?: -1,
    associatedAssets = this.associatedAssets?.mapNotNull { it?.toDataModel() }.orEmpty(),
    attachments = this.attachments?.map { it.toDataModel() }.orEmpty(),
    cloudFiles = this.cloudFiles?.map { it.toDataModel() }.orEmpty(),
    requestedCatalogItems = this.requestedCatalogItems?.mapNotNull { it?.toDataModel() }.orEmpty(),
    approvalStatusId = this.approvalStatusId?.toString(),
    ccEmails = this.ccEmails?.mapNotNull { it?.toDataModel() }.orEmpty()
)

/**
 * Note createdAt and updatedAt are passed through unparsed, unlike the ticket's own dates. A
 * present user with no name gets an empty name, while a missing user stays null.
 */
private fun NoteApiModel.toDataModel() = Note(
    id = this.id,
    bodyHtml = this.bodyHtml.orEmpty(),
    ccEmails = this.ccEmails.orEmpty(),
    source = this.source,
    createdAt = this.createdAt,
    updatedAt = this.updatedAt,
    attachments = this.attachments?.map { it.toDataModel() }.orEmpty(),
    cloudFiles = this.cloudFiles?.map { it.toDataModel() }.orEmpty(),
    user = this.user?.let { Note.User(it.id, it.avatarUrl, it.name.orEmpty()) }
)

/**
 * displayId is kept as is, and a missing name becomes an empty string.
 */
private fun AssociatedAssetApiModel.toDataModel() = AssociatedAsset(
    displayId = this.displayId,
    name = this.name.orEmpty()
)

/**
 * A missing size becomes -1, and missing text fields become empty strings. hasAccess defaults to
 * true when the API omits it.
 */
private fun TicketAttachmentApiModel.toDataModel() = Attachment(
    id = this.id,
    name = this.contentFileName.orEmpty(),
    url = this.attachmentPath.orEmpty(),
    size = this.contentFileSize ?: -1,
    contentType = this.contentContentType.orEmpty(),
    updatedAt = this.lastModifiedAt.orEmpty(),
    hasAccess = this.hasAccess ?: true
)

/**
 * A missing name, provider or url becomes an empty string, so callers never see null text here.
 */
private fun CloudAttachmentApiModel.toDataModel() = CloudAttachment(
    id = this.id,
    name = this.name.orEmpty(),
    provider = this.provider.orEmpty(),
    url = this.attachmentUrl.orEmpty()
)

/**
 * The active flag and the visibility flags default to false, and quantity defaults to 0. cost and
 * deliveryTime stay nullable. Field entries that are null are dropped before their own conversion.
 */
private fun RequestedCatalogItemApiModel.toDataModel() = RequestedCatalogItem(
    id = this.id,
    itemId = this.itemId,
    serviceRequestId = this.serviceRequestId,
    name = this.name.orEmpty(),
    description = this.description.orEmpty(),
    shortDescription = this.shortDescription.orEmpty(),
    stage = this.stage,
    active = this.active ?: false,
    isQuantityVisible = this.isQuantityVisible ?: false,
    quantity = this.quantity ?: 0,
    isCostVisible = this.isCostVisible ?: false,
    cost = this.cost,
    isDeliveryTimeVisibility = this.isDeliveryTimeVisibility ?: false,
    deliveryTime = this.deliveryTime,
    fields = this.fields?.mapNotNull { it?.toDataModel() }.orEmpty(),
    attachments = this.attachments?.map { it.toDataModel() }.orEmpty()
)

/**
 * A missing email or name becomes an empty string.
 */
private fun CcEmailApiModel.toDataModel() = CcEmail(
    email = this.email.orEmpty(),
    name = this.name.orEmpty()
)
