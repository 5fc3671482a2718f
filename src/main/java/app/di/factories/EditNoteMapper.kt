/*
 * Turns an edited note's composer state into the parameters for EditNoteUseCase, sorting its
 * attachments into new device uploads, shared ids, kept uploads, and uploads to update or delete.
 * map makes two passes: first over the attachments now in the composer, then over the Attachment2
 * items the note started with. The second pass relies on the kept ids that the first pass
 * collects, so the two loops must stay in this order.
 */
package app.di.factories

import app.ticket.common.ResponseUIData
import attachment2.AttachmentMapper.Companion.toUserDeviceAttachment
import talnero.features.ticket.domain.usecase.conversation.EditNoteUseCase
import talnero.libraries.common.business.data.model.UserDeviceAttachment2
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher
import ticket.attachment.Attachment2
import ticket.attachment.AttachmentItem
import ticket.attachment.AttachmentSource
import ticket.attachment.CloudAttachmentItemViewModel

class EditNoteMapper(
    dispatcher: CoroutineDispatcher
) : DispatchedMapper<EditNoteMapper.Input, EditNoteUseCase.EditNoteUseCaseParam>(dispatcher) {

    /**
     * initialUploadedAttachments is the note's attachment list before editing, and only its
     * Attachment2 entries take part in the comparison.
     */
    data class Input(
        val conversationID: Long,
        val initialUploadedAttachments: List<AttachmentItem>,
        val uiData: ResponseUIData
    )

    override suspend fun map(input: Input): EditNoteUseCase.EditNoteUseCaseParam {
        val bodyHtml = input.uiData.body
        val initial = input.initialUploadedAttachments.filterIsInstance<Attachment2>()
        val initialIds = initial.map { it.id.toLong() }

        val currentAttachments = mutableListOf<UserDeviceAttachment2>()
        val draftAttachmentIds = mutableListOf<Long>()
        val connectedExistingAttachmentIds = mutableListOf<Long>()

        /**
         * Item types other than the three handled here are dropped without error. Example: initial
         * ids [1, 2, 3] and composer items Attachment2 1, Attachment2 4 and a cloud item 5 give
         * kept [1] and shared [4, 5].
         */
        input.uiData.attachments.forEach { item ->
            when (item) {
                is AttachmentSource -> currentAttachments.add(item.toUserDeviceAttachment())
                is CloudAttachmentItemViewModel -> draftAttachmentIds.add(item.id.toLong())
                is Attachment2 -> {
                    val id = item.id.toLong()
                    if (initialIds.contains(id)) {
                        connectedExistingAttachmentIds.add(id)
                    } else {
                        draftAttachmentIds.add(id)
                    }
                }

                else -> Unit
            }
        }

        val idsForConnectedDraftAttachment = mutableListOf<Long>()
        val idsForDraftAttachment = mutableListOf<Long>()
        initial.forEach { attachment2 ->
            val id = attachment2.id.toLong()
            // Initial attachments that are still shown in the composer are kept, so they go into
            // neither list below.
            if (id in connectedExistingAttachmentIds) return@forEach

            // Only attachments already linked to this note count as connected
            val isConnected = attachment2.parentId != null &&
                attachment2.parentId == input.conversationID &&
                attachment2.attachableType == "Helpdesk::Note"

            // Continuing the example, id 2 with a parentId equal to conversationID and type
            // Helpdesk::Note lands in the delete list. Id 3 with a null parentId lands in the
            // update list.
            if (isConnected) {
                idsForConnectedDraftAttachment.add(id)
            } else {
                idsForDraftAttachment.add(id)
            }
        }

        return EditNoteUseCase.EditNoteUseCaseParam(
            conversationId = input.conversationID,
            body = bodyHtml,
            uploadedAttachments = connectedExistingAttachmentIds,
            attachments = currentAttachments,
            sharedAttachments = draftAttachmentIds,
            updateUploadedAttachmentIds = idsForDraftAttachment,
            deleteUploadedAttachmentIds = idsForConnectedDraftAttachment
        )
    }
}
