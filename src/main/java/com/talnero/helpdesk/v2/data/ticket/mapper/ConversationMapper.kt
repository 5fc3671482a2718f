package com.talnero.helpdesk.v2.data.ticket.mapper

import com.talnero.helpdesk.domain.ticket.model.TicketNote
import com.talnero.helpdesk.domain.ticket.model.TicketNoteSchemalessNote
import com.talnero.helpdesk.v2.data.common.mapper.toV1DataModel
import com.talnero.helpdesk.v2.data.user.mapper.toV1DataModel
import talnero.features.ticket.data.model.Conversation

/**
 * actionTime reuses createdAt, and the note is never flagged as auto response or translated.
 */
fun Conversation.toV1DataModel() =
    TicketNote(
        actionTime = createdAt,
        autoResponse = false,
        id = id.toString(),
        incoming = incoming,
        private = private,
        source = source.value,
        updatedAt = updatedAt,
        userId = userId.toString(),
        createdAt = createdAt,
        attachments = attachments.mapNotNull { it.toV1DataModel() },
        body = bodyText,
        bodyHtml = buildString {
            append(body)
            // Quoted text, if any, follows the body on a new line; null adds nothing.
            quotedTextHtml?.let { append("\n$it") }
        },
        from = supportEmail,
        requester = user?.toV1DataModel(),
        schemalessNote = TicketNoteSchemalessNote(
            bccEmails = bccEmails,
            ccEmails = ccEmails,
            fromEmail = fromEmail,
            toEmails = toEmails,
        ),
        translated = false,
        detectedLang = detectedLang,
    )
