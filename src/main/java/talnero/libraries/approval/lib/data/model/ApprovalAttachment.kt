/*
 * Holds an approval attachment's id and its file's content type, name and size.
 */
package talnero.libraries.approval.lib.data.model

data class ApprovalAttachment(
    val id: Long,
    val contentContentType: String,
    val contentFileName: String,
    val contentFileSize: Long
)
