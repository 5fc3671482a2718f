/*
 * Turns a list of cloud attachment records into view models for display. Callers pass a
 * CloudAttachmentInput to map, which casts it and converts each record in order. The result is a
 * List of CloudAttachmentItemViewModel, typed as Any.
 */
package attachment

import talnero.libraries.common.business.data.model.CloudAttachment
import talnero.libraries.core.ui.mapper.DispatchedMapper
import kotlinx.coroutines.CoroutineDispatcher
import ticket.attachment.CloudAttachmentItemViewModel

class CloudAttachmentMapper(dispatcher: CoroutineDispatcher) : DispatchedMapper<Any, Any>(dispatcher) {
    private fun toCloudAttachmentItem(attachment: CloudAttachment): CloudAttachmentItemViewModel {
        return CloudAttachmentItemViewModel(
            id = attachment.id.toString(),
            fileName = attachment.name,
            attachmentUrl = attachment.url,
            provider = attachment.provider
        )
    }

    /**
     * Any parameter that is not a CloudAttachmentInput throws ClassCastException here, and an
     * empty list yields an empty list.
     */
    override suspend fun map(parameters: Any): Any {
        return mapCloudAttachments(parameters as CloudAttachmentInput)
    }

    protected suspend fun mapCloudAttachments(input: CloudAttachmentInput): List<CloudAttachmentItemViewModel> = input.cloudAttachments.map { toCloudAttachmentItem(it) }

    data class CloudAttachmentInput(val cloudAttachments: List<CloudAttachment>) {
        override fun toString(): String {
            return "Input(cloudAttachments=$cloudAttachments)"
        }
    }
}
