package ticket.attachment

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * A file already stored on the helpdesk, known by its id. An unavailable one has expired.
 */
@Parcelize
class Attachment2(
    override val name: String,
    override val size: Long,
    override val displaySize: String,
    val id: String,
    val attachmentSource: AttachmentSource,
    val isAvailable: Boolean,
    val updatedDate: String?
) : AttachmentItem(name, size, displaySize) {

    @IgnoredOnParcel
    var parentId: Long? = null

    @IgnoredOnParcel
    var attachableType: String? = null

    @IgnoredOnParcel
    var hasAccess: Boolean = true

    /**
     * Without access the document's details can't be shown.
     */
    fun hasDetails(): Boolean = hasAccess

    enum class AttachmentSource {
        HELPDESK_CANNED_RESPONSE_ATTACHMENT,
        HELPESK_DEFAULT_ATTACHMENT
    }
}
