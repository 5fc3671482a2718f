/*
 * Maps an attachment API model to Attachment, or returns null when the id is missing. Size falls
 * back to -1, and the other text fields fall back to empty strings.
 */
package talnero.libraries.common.business.data.datasource.remote.mapper

import talnero.libraries.common.business.data.datasource.remote.model.AttachmentApiModel
import talnero.libraries.common.business.data.model.Attachment

internal fun AttachmentApiModel.toDataModel(): Attachment? {
    return id?.let { nnId ->
        Attachment(
            id = nnId,
            name = name ?: "",
            url = attachmentUrl ?: "",
            size = size ?: -1L,
            contentType = contentType ?: ""
        )
    }
}
