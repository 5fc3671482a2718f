package ticket.attachment

import android.net.Uri
import kotlinx.parcelize.Parcelize

/**
 * A file picked on the device and not uploaded yet.
 */
@Parcelize
class AttachmentSource(
    override val name: String,
    override val size: Long,
    override val displaySize: String,
    val mimeType: String?,
    val uri: Uri?
) : AttachmentItem(name, size, displaySize)
