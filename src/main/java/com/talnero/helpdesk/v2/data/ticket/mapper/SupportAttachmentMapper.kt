/*
 * Maps a support attachment to the older ticket attachment model.
 */
package com.talnero.helpdesk.v2.data.ticket.mapper

import com.talnero.helpdesk.domain.ticket.model.TicketAttachment
import talnero.features.ticket.data.model.SupportAttachment

/**
 * The id becomes a string, and the two slots after active stay null.
 */
fun SupportAttachment.toV1DataModel() =
    TicketAttachment(
        contentContentType,
        contentFileName,
        contentFileSize,
        id.toString(),
        lastModifiedAt,
        active,
        null,
        null,
        hasAccess,
    )
