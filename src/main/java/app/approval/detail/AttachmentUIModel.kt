/*
 * An attachment identified by id, with its file name and its size as a Long.
 */
package app.approval.detail

data class AttachmentUIModel(
    val id: Long,
    val contentFileName: String,
    val contentFileSize: Long
)
