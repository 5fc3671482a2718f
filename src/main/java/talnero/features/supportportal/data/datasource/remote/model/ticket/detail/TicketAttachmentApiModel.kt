/*
 * Describes one ticket attachment decoded by kotlinx.serialization; id must be a non-null number,
 * while every other property accepts null.
 */
package talnero.features.supportportal.data.datasource.remote.model.ticket.detail

import kotlinx.serialization.Serializable

@Serializable
data class TicketAttachmentApiModel(
    val id: Long,
    val attachmentPath: String?,
    val contentContentType: String?,
    val contentFileName: String?,
    val contentFileSize: Long?,
    val hasAccess: Boolean?,
    val lastModifiedAt: String?
)
