/*
 * Converts stored attachment models into response objects, singly or for a whole list, with the id
 * rendered as a string.
 */
package attachment.mapping

import com.talnero.helpdesk.domain.common.model.AttachmentResponse
import talnero.libraries.common.business.data.model.Attachment

fun Attachment.toResponse(): AttachmentResponse {
    return AttachmentResponse(
        id.toString(),
        contentType,
        name,
        size
    )
}

fun List<Attachment>.toResponses(): List<AttachmentResponse> = map(Attachment::toResponse)
