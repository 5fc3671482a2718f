/*
 * Maps an attachment source to a device attachment; a null uri throws, and a null mimeType becomes
 * empty.
 */
package attachment2

import talnero.libraries.common.business.data.model.UserDeviceAttachment2
import ticket.attachment.AttachmentSource

abstract class AttachmentMapper {
    companion object {
        @JvmStatic
        fun AttachmentSource.toUserDeviceAttachment() = UserDeviceAttachment2(name, size, uri!!, mimeType.orEmpty())
    }
}
