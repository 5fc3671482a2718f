/*
 * Models the saved state of a ticket editing session as one draft kind per editing mode. Every
 * kind shares the same ticket data: session id, ticket id, type, optional requester, subject,
 * nullable custom field values, approval status and workspace. Each subclass passes these shared
 * values straight to the base constructor and keeps its own extras as properties. The extras are
 * form properties in every kind, plus a body, attachments, reply settings or forward settings as
 * the mode needs, so code that reads a draft must first match the subclass to reach them.
 */
package app.ticket.common

import app.content.OptionModel
import ticket.attachment.AttachmentItem
import talnero.features.ticket.data.model.ForwardType
import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.data.model.TicketRequester
import talnero.features.ticket.data.model.TicketType

/**
 * Sealed, so a when over drafts must cover all five kinds. isConversationsEmpty is fixed to false for every
 * draft except ReplyDraft, which takes it from the caller.
 */
sealed class TicketDraft(
    val ticketSessionId: String,
    val ticketId: Long,
    val type: TicketType,
    val requester: TicketRequester?,
    val subject: String,
    val ticketFields: List<String?>?,
    val approvalStatus: String?,
    val workspaceId: String?,
    val isConversationsEmpty: Boolean
) {
    /**
     * Draft for a ticket being created. Besides form properties, it carries an optional owner, an
     * optional template name and attachments. The attachments are a nullable list of nullable
     * OptionModel entries, so callers must handle both a missing list and missing entries.
     */
    class NewTicketDraft(
        ticketSessionId: String,
        ticketId: Long,
        type: TicketType,
        requester: TicketRequester?,
        subject: String,
        ticketFields: List<String?>?,
        approvalStatus: String?,
        workspaceId: String?,
        val owner: TicketRequester?,
        val properties: List<TicketAgentFormField>,
        val attachments: List<OptionModel?>?,
        val templateName: String?
    ) : TicketDraft(
        ticketSessionId = ticketSessionId,
        ticketId = ticketId,
        type = type,
        requester = requester,
        subject = subject,
        ticketFields = ticketFields,
        approvalStatus = approvalStatus,
        workspaceId = workspaceId,
        isConversationsEmpty = false
    )

    /**
     * Draft that holds only property edits. Its properties list is private, so code outside this
     * class cannot read the edited fields back through a PropertiesDraft reference, unlike every
     * other kind, where properties is public.
     */
    class PropertiesDraft(
        ticketSessionId: String,
        ticketId: Long,
        type: TicketType,
        requester: TicketRequester?,
        subject: String,
        ticketFields: List<String?>?,
        approvalStatus: String?,
        workspaceId: String?,
        private val properties: List<TicketAgentFormField>
    ) : TicketDraft(
        ticketSessionId = ticketSessionId,
        ticketId = ticketId,
        type = type,
        requester = requester,
        subject = subject,
        ticketFields = ticketFields,
        approvalStatus = approvalStatus,
        workspaceId = workspaceId,
        isConversationsEmpty = false
    )

    /**
     * Draft of a note, identified by noteId, with an HTML body and form properties. Its
     * attachments are an optional list of AttachmentItem values, while the new-ticket and reply
     * drafts use OptionModel lists. Code that handles attachments across draft kinds therefore has
     * to convert between the two types.
     */
    class NoteDraft(
        ticketSessionId: String,
        ticketId: Long,
        type: TicketType,
        requester: TicketRequester?,
        subject: String,
        ticketFields: List<String?>?,
        approvalStatus: String?,
        workspaceId: String?,
        val noteId: Long,
        val bodyHtml: String,
        val attachments: List<AttachmentItem>?,
        val properties: List<TicketAgentFormField>
    ) : TicketDraft(
        ticketSessionId = ticketSessionId,
        ticketId = ticketId,
        type = type,
        requester = requester,
        subject = subject,
        ticketFields = ticketFields,
        approvalStatus = approvalStatus,
        workspaceId = workspaceId,
        isConversationsEmpty = false
    )

    /**
     * The type is passed in as ticketType and stored in the base type property. isConversationsEmpty is the
     * only flag supplied by the caller, and replyLimit may be null.
     */
    class ReplyDraft(
        ticketSessionId: String,
        ticketId: Long,
        ticketType: TicketType,
        requester: TicketRequester?,
        subject: String,
        ticketFields: List<String?>?,
        approvalStatus: String?,
        workspaceId: String?,
        val replyNoteType: ReplyNoteType,
        val properties: List<TicketAgentFormField>,
        val replyAttachments: List<OptionModel>?,
        val ticketPropertiesForFreddy: TicketProperties,
        val replyLimit: Int?,
        isConversationsEmpty: Boolean
    ) : TicketDraft(
        ticketSessionId = ticketSessionId,
        ticketId = ticketId,
        type = ticketType,
        requester = requester,
        subject = subject,
        ticketFields = ticketFields,
        approvalStatus = approvalStatus,
        workspaceId = workspaceId,
        isConversationsEmpty = isConversationsEmpty
    )

    /**
     * Draft of a forward. Like ReplyDraft, it takes the type under the name ticketType and stores
     * it as the base type. It adds a ForwardType, the form properties and an optional forwardNote
     * text, which may be null when no note was written.
     */
    class ForwardDraft(
        ticketSessionId: String,
        ticketId: Long,
        ticketType: TicketType,
        requester: TicketRequester?,
        subject: String,
        ticketFields: List<String?>?,
        approvalStatus: String?,
        workspaceId: String?,
        val forwardType: ForwardType,
        val properties: List<TicketAgentFormField>,
        val forwardNote: String?
    ) : TicketDraft(
        ticketSessionId = ticketSessionId,
        ticketId = ticketId,
        type = ticketType,
        requester = requester,
        subject = subject,
        ticketFields = ticketFields,
        approvalStatus = approvalStatus,
        workspaceId = workspaceId,
        isConversationsEmpty = false
    )
}
