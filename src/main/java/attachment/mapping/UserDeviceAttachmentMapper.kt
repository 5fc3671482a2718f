/*
 * Maps user-device attachments to UserDeviceAttachment2, copying name, size, uri and MIME type.
 */
package attachment.mapping

import com.talnero.helpdesk.domain.common.model.UserDeviceAttachment
import talnero.libraries.common.business.data.model.UserDeviceAttachment2

fun UserDeviceAttachment.toAttachment2(): UserDeviceAttachment2 {
    return UserDeviceAttachment2(
        name,
        size,
        uri,
        mimeType
    )
}

/**
 * Nulls and elements of any other type are dropped without error, so the output can be shorter
 * than the input.
 */
fun List<Any?>.toAttachment2List(): List<UserDeviceAttachment2> = filterIsInstance<UserDeviceAttachment>().map { it.toAttachment2() }

object UserDeviceAttachmentMapper {
    @JvmStatic
    fun toAttachment2List(attachments: List<Any?>): List<UserDeviceAttachment2> = attachments.toAttachment2List()
}
