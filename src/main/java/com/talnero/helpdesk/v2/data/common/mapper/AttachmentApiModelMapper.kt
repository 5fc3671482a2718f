/*
 * Maps an attachment API model to the v1 ticket attachment, filling in defaults for missing
 * fields.
 */
package com.talnero.helpdesk.v2.data.common.mapper

import com.talnero.helpdesk.domain.ticket.model.TicketAttachment
import talnero.libraries.common.business.data.datasource.remote.model.AttachmentApiModel

fun AttachmentApiModel.toV1DataModel(): TicketAttachment? {
    // An attachment without an id cannot be mapped, so callers get null. Other missing fields
    // become empty, zero or false, but access defaults to true.
    if (this.id == null) return null
    return TicketAttachment(
        this.contentType ?: "",
        this.name ?: "",
        this.size ?: 0,
        this.id.toString(),
        this.lastModifiedAt ?: "",
        this.active ?: false,
        this.parentId,
        this.attachableType,
        this.hasAccess ?: true
    )

}
