/*
 * Converts an attachment response into the data-layer SupportAttachment, replacing missing text
 * fields with empty strings, a missing size with 0 and a missing active flag with false.
 */
package talnero.features.ticket.data.datasource.remote.mapper.conversation

import talnero.features.ticket.data.datasource.remote.model.response.SupportAttachmentApiModel
import talnero.features.ticket.data.model.SupportAttachment

fun SupportAttachmentApiModel.toDataModel(): SupportAttachment {
    // A missing hasAccess defaults to true, unlike active, so an attachment whose response lacks
    // that field is treated as accessible.
    return SupportAttachment(
        id = id,
        contentFileName = contentFileName.orEmpty(),
        contentContentType = contentContentType.orEmpty(),
        contentFileSize = contentFileSize ?: 0L,
        attachmentPath = attachmentPath.orEmpty(),
        active = active ?: false,
        lastModifiedAt = lastModifiedAt.orEmpty(),
        hasAccess = hasAccess ?: true
    )
}
