package attachment

import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher
import ticket.attachment.Attachment2
import format.FileSizeFormatter

class AttachmentMapper(dispatcher: CoroutineDispatcher) : DispatchedMapper<Any, Any>(dispatcher) {
    /**
     * Every attachment is tagged as an available canned-response attachment, whatever
     * its origin.
     */
    private fun toAttachmentItem(attachment: Attachment): Attachment2 {
        return Attachment2(
            name = attachment.name,
            size = attachment.size,
            displaySize = FileSizeFormatter.format(attachment.size),
            id = attachment.id.toString(),
            attachmentSource = Attachment2.AttachmentSource.HELPDESK_CANNED_RESPONSE_ATTACHMENT,
            isAvailable = true,
            updatedDate = null
        )
    }

    /**
     * Any parameter that is not an AttachmentInput throws ClassCastException here; the result is a
     * List of Attachment2.
     */
    override suspend fun map(parameters: Any): Any {
        return mapAttachments(parameters as AttachmentInput)
    }

    protected suspend fun mapAttachments(input: AttachmentInput): List<Attachment2> = input.attachments.map { toAttachmentItem(it) }

    data class AttachmentInput(val attachments: List<Attachment>) {
        override fun toString(): String {
            return "Input(attachments=$attachments)"
        }
    }
}
