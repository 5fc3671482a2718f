package com.talnero.helpdesk.v2.data.ticket.mapper

import com.talnero.helpdesk.domain.ticket.model.TicketAttachment
import talnero.features.ticket.data.model.SupportAttachment

/**
 * readUrl and writeUrl are always left null; active maps to modelActive.
 */
fun SupportAttachment.toV1DataModel() =
    TicketAttachment(
        contentType = contentContentType,
        fileName = contentFileName,
        fileSize = contentFileSize,
        id = id.toString(),
        lastModifiedAt = lastModifiedAt,
        modelActive = active,
        readUrl = null,
        writeUrl = null,
        hasAccess = hasAccess,
    )
