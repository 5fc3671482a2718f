/*
 * Serializable attachment request holding the content as a string, plus its content type, file
 * name and size, none of which may be null.
 */
package talnero.libraries.common.business.data.datasource.remote.model.request

import kotlinx.serialization.Serializable

@Serializable
class AttachmentRequestParam(
    val content: String,
    val contentContentType: String,
    val contentFileName: String,
    val contentFileSize: Long,
)
