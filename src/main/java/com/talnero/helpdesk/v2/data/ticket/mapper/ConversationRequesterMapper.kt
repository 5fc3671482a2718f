package com.talnero.helpdesk.v2.data.ticket.mapper

import com.talnero.helpdesk.domain.ticket.model.TicketNote
import com.talnero.helpdesk.domain.ticket.model.TicketNoteSchemalessNote
import com.talnero.helpdesk.v2.data.user.mapper.toV1DataModel
import talnero.features.ticket.data.model.ConversationRequester
import app.user.navigation.HtmlUtils

/**
 * Requester replies are always public and not incoming, with no createdAt, sender or language.
 * body is derived from bodyHtml, and a null user gives an empty userId.
 */
fun ConversationRequester.toV1DataModel() =
    TicketNote(
        createdAt,
        false,
        id.toString(),
        false,
        false,
        source.value,
        updatedAt,
        user?.id?.toString().orEmpty(),
        null,
        attachments.map { it.toV1DataModel() },
        HtmlUtils.fromHtml(bodyHtml).toString(),
        bodyHtml,
        null,
        user?.toV1DataModel(),
        TicketNoteSchemalessNote(
            null,
            ccEmails,
            null,
            null,
        ),
        false,
        null,
    )
