/*
 * A plain class rather than a data class, so instances compare by identity; it carries a narrower
 * conversation view with bodyHtml, CC addresses and both attachment kinds.
 */
package talnero.features.ticket.data.model

import talnero.libraries.common.business.data.datasource.remote.model.CloudAttachmentApiModel
import talnero.libraries.common.business.data.model.FSUser

class ConversationRequester(
    val id: Long,
    val bodyHtml: String,
    val ticketId: Long,
    val createdAt: String,
    val updatedAt: String,
    val ccEmails: List<String>,
    val attachments: List<SupportAttachment>,
    val cloudFiles: List<CloudAttachmentApiModel>,
    val user: FSUser?,
    val source: ConversationSourceType,
)
