/*
 * Holds one ticket note: its HTML body, CC addresses, optional source and timestamps, attachments,
 * cloud files and optional author.
 */
package talnero.features.supportportal.data.model.ticket.detail

import talnero.libraries.common.business.data.model.Attachment
import talnero.libraries.common.business.data.model.CloudAttachment

data class Note(
    val id: Long,
    val bodyHtml: String,
    val ccEmails: List<String>,
    val source: Int?,
    val createdAt: String?,
    val updatedAt: String?,
    val attachments: List<Attachment>,
    val cloudFiles: List<CloudAttachment>,
    val user: User?
) {
    /**
     * Author summary: avatarUrl may be null, but id and name are always set.
     */
    data class User(val id: Long, val avatarUrl: String?, val name: String)
}
