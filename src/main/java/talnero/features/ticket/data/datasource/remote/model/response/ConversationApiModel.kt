/*
 * Holds one entry of a ticket's conversation, decoded from remote JSON through
 * kotlinx.serialization, with its sender, recipients, message text and attached files.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import talnero.libraries.common.business.data.datasource.remote.model.AttachmentApiModel
import talnero.libraries.common.business.data.datasource.remote.model.CloudAttachmentApiModel
import talnero.libraries.common.business.data.datasource.remote.model.FSUserApiModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id is non-nullable, so a JSON null is accepted for every other field. No property has a
 * default value, so the decoder expects each key to be present unless the Json instance is
 * configured otherwise.
 */
@Serializable
data class ConversationApiModel(
    val id: Long,
    val userId: Long?,
    val toEmails: List<String>?,
    val body: String?,
    val bodyText: String?,
    val ticketId: Long?,
    val createdAt: String?,
    val updatedAt: String?,
    val incoming: Boolean?,
    @SerialName(value = "private") val private: Boolean?,
    val supportEmail: String?,
    val source: Int?,
    val fromEmail: String?,
    val ccEmails: List<String>?,
    val bccEmails: List<String>?,
    val attachments: List<AttachmentApiModel>?,
    val cloudFiles: List<CloudAttachmentApiModel>?,
    val droppedCCEmails: List<String>?,
    val quotedTextHtml: String?,
    val user: FSUserApiModel?,
    val detectedLang: String?
)
