/*
 * Immutable bundle of everything a ticket reply sends: body, an optional full text, sender, cc and
 * bcc lists, form field values, attachment Long values and a ReplyType.
 */
package talnero.features.ticket.data.model

import talnero.libraries.common.business.data.model.form.FormFieldDomainModel

data class PostReplyParam(
    val body: String,
    val fullText: String?,
    val fromEmail: String,
    val ccEmails: List<String>,
    val bccEmails: List<String>,
    val ticketProperties: List<FormFieldDomainModel>,
    val attachments: List<Long>,
    val sharedAttachments: List<Long>,
    val replyType: ReplyType,
)
