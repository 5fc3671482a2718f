package com.talnero.helpdesk.v2.data.ticket.mapper

import com.talnero.helpdesk.domain.ticket.model.TicketNote
import com.talnero.helpdesk.domain.ticket.model.TicketNoteSchemalessNote
import com.talnero.helpdesk.v2.data.user.mapper.toV1DataModel
import talnero.features.ticket.data.model.ConversationRequester
import app.user.navigation.HtmlUtils

/**
 * Requester replies are always public and not incoming, with no createdAt, sender or language.
 * body is derived from bodyHtml, and a null user gives userId the string "null".
 */
fun ConversationRequester.toV1DataModel() =
    TicketNote(
        actionTime = createdAt,
        autoResponse = false,
        id = id.toString(),
        incoming = false,
        private = false,
        source = source.value,
        updatedAt = updatedAt,
        userId = user?.id.toString(),
        createdAt = null,
        attachments = attachments.map { it.toV1DataModel() },
        body = HtmlUtils.fromHtml(bodyHtml).toString(),
        bodyHtml = bodyHtml,
        from = null,
        requester = user?.toV1DataModel(),
        schemalessNote = TicketNoteSchemalessNote(
            bccEmails = null,
            ccEmails = ccEmails,
            fromEmail = null,
            toEmails = null,
        ),
        translated = false,
        detectedLang = null,
    )
