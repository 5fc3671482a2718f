/*
 * Holds one ticket note as decoded by kotlinx.serialization, with its author nested as
 * UserApiModel.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.detail

import talnero.libraries.common.business.data.datasource.remote.model.CloudAttachmentApiModel
import kotlinx.serialization.Serializable

/**
 * Only id is non-nullable, so callers must handle null for every other field.
 */
@Serializable
data class NoteApiModel(
    val id: Long,
    val bodyHtml: String?,
    val ccEmails: List<String>?,
    val source: Int?,
    val createdAt: String?,
    val updatedAt: String?,
    val attachments: List<TicketAttachmentApiModel>?,
    val cloudFiles: List<CloudAttachmentApiModel>?,
    val user: UserApiModel?
) {
    /**
     * Author of the note; here too only id is non-nullable.
     */
    @Serializable
    data class UserApiModel(
        val id: Long,
        val avatarUrl: String?,
        val name: String?
    )
}
