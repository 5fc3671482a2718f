/*
 * Turns a ticket conversation into the older ticket note model, converting ids to strings and
 * mapping attachments, user and email addresses.
 */
package com.talnero.helpdesk.v2.data.ticket.mapper

import com.talnero.helpdesk.domain.ticket.model.TicketNote
import com.talnero.helpdesk.domain.ticket.model.TicketNoteSchemalessNote
import com.talnero.helpdesk.v2.data.common.mapper.toV1DataModel
import com.talnero.helpdesk.v2.data.user.mapper.toV1DataModel
import talnero.features.ticket.data.model.Conversation

/**
 * createdAt fills two slots, and attachments whose mapping returns null are dropped.
 */
fun Conversation.toV1DataModel() =
    TicketNote(
        createdAt,
        false,
        id.toString(),
        incoming,
        private,
        source.value,
        updatedAt,
        userId.toString(),
        createdAt,
        attachments.mapNotNull { it.toV1DataModel() },
        bodyText,
        buildString {
            append(body)
            // Quoted HTML, when present, is added after a newline, so body "a" with quote "b"
            // gives "a\nb".
            quotedTextHtml?.let { append("\n$it") }
        },
        supportEmail,
        user?.toV1DataModel(),
        TicketNoteSchemalessNote(
            bccEmails,
            ccEmails,
            fromEmail,
            toEmails,
        ),
        false,
        detectedLang,
    )
