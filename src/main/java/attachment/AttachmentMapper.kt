package attachment

import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher
import ticket.attachment.AttachmentItemViewModel
import util.FileSizeFormatter

class AttachmentMapper(dispatcher: CoroutineDispatcher) : DispatchedMapper(dispatcher) {
    /**
     * Every attachment is tagged as a canned-response attachment with an editable name, whatever
     * its origin.
     */
    private fun toAttachmentItem(attachment: Attachment): AttachmentItemViewModel {
        return AttachmentItemViewModel(
            name = attachment.name,
            sizeInBytes = attachment.size,
            readableSize = FileSizeFormatter.format(attachment.size),
            id = attachment.id.toString(),
            source = AttachmentItemViewModel.AttachmentSource.HELPDESK_CANNED_RESPONSE_ATTACHMENT,
            editableName = true,
            null
        )
    }

    /**
     * Any parameter that is not an AttachmentInput throws ClassCastException here; the result is a
     * List of AttachmentItemViewModel.
     */
    override suspend fun map(parameters: Any): Any {
        return mapAttachments(parameters as AttachmentInput)
    }

    protected suspend fun mapAttachments(input: AttachmentInput): List<AttachmentItemViewModel> = input.attachments.map { toAttachmentItem(it) }

    data class AttachmentInput(val attachments: List<Attachment>) {
        override fun toString(): String {
            return "Input(attachments=$attachments)"
        }
    }
}
