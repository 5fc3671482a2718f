package com.talnero.helpdesk.v2.data.common.mapper

import com.talnero.helpdesk.domain.ticket.model.TicketAttachment
import talnero.libraries.common.business.data.datasource.remote.model.AttachmentApiModel

fun AttachmentApiModel.toV1DataModel(): TicketAttachment? {
    // Attachments without an id are dropped. Other missing fields default to empty, 0 or false,
    // but hasAccess defaults to true.
    if (this.id == null) return null
    return TicketAttachment(
        contentType = this.contentType ?: "",
        name = this.name ?: "",
        size = this.size ?: 0,
        id = this.id.toString(),
        lastModifiedAt = this.lastModifiedAt ?: "",
        active = this.active ?: false,
        parentId = this.parentId,
        attachableType = this.attachableType,
        hasAccess = this.hasAccess ?: true
    )

}
