/*
 * Serializable forward template payload holding BCC addresses, quoted text, and regular and cloud
 * attachments.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable
import talnero.libraries.common.business.data.datasource.remote.model.AttachmentApiModel
import talnero.libraries.common.business.data.datasource.remote.model.CloudAttachmentApiModel

/**
 * Every field is nullable but has no default, so under default Json settings each key must be
 * present, even if its value is null.
 */
@Serializable
data class ForwardTemplateApiModel(
    val bccEmails: List<String>?,
    val quotedText: String?,
    val attachments: List<AttachmentApiModel>?,
    val cloudFiles: List<CloudAttachmentApiModel>?
)
