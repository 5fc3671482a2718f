/*
 * Describes one attachment by file name, content type, size, path, a text lastModifiedAt, and
 * active and access flags.
 */
package talnero.features.ticket.data.model

data class SupportAttachment(
    val id: Long,
    val contentFileName: String,
    val contentContentType: String,
    val contentFileSize: Long,
    val attachmentPath: String,
    val active: Boolean,
    val lastModifiedAt: String,
    val hasAccess: Boolean
)
