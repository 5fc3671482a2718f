/*
 * Holds one conversation entry of a ticket as an immutable value: its text in two forms,
 * attachments from two sources, sender and recipient addresses, and flags for incoming direction
 * and privacy.
 */
package talnero.features.ticket.data.model

import talnero.libraries.common.business.data.datasource.remote.model.AttachmentApiModel
import talnero.libraries.common.business.data.datasource.remote.model.CloudAttachmentApiModel
import talnero.libraries.common.business.data.model.FSUser

/**
 * As a data class, equality and copy cover all twenty-one fields; timestamps stay raw strings, and
 * nullable fields such as user may be absent.
 */
data class Conversation(
    val id: Long,
    val userId: Long,
    val source: ConversationSourceType,
    val incoming: Boolean,
    val createdAt: String,
    val updatedAt: String,
    val body: String,
    val bodyText: String,
    val attachments: List<AttachmentApiModel>,
    val cloudFiles: List<CloudAttachmentApiModel>,
    val ticketId: Long,
    val private: Boolean,
    val fromEmail: String?,
    val supportEmail: String?,
    val quotedTextHtml: String?,
    val toEmails: List<String>,
    val ccEmails: List<String>,
    val bccEmails: List<String>,
    val droppedCCEmails: List<String>,
    val user: FSUser?,
    val detectedLang: String?,
)
