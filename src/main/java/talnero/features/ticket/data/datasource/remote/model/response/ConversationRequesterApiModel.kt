/*
 * Serializable record of one conversation item, keyed by a Long id, with an optional HTML body,
 * ticket id, raw timestamp strings, CC addresses, attachments, cloud files, a user and an Int
 * source.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import talnero.libraries.common.business.data.datasource.remote.model.CloudAttachmentApiModel
import talnero.libraries.common.business.data.datasource.remote.model.FSUserApiModel
import kotlinx.serialization.Serializable

/**
 * No property has a default, so by default deserialization needs every key present; a nullable
 * type only lets that key hold null.
 */
@Serializable
data class ConversationRequesterApiModel(
    val id: Long,
    val bodyHtml: String?,
    val ticketId: Long?,
    val createdAt: String?,
    val updatedAt: String?,
    val ccEmails: List<String>?,
    val attachments: List<SupportAttachmentApiModel>?,
    val cloudFiles: List<CloudAttachmentApiModel>?,
    val user: FSUserApiModel?,
    val source: Int?
)
