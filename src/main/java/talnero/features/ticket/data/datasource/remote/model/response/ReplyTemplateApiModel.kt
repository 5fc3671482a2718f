/*
 * Holds a reply template's body, quoted text and cc and bcc email lists, and any of these fields
 * may decode as null.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class ReplyTemplateApiModel(
    val bccEmails: List<String>?,
    val ccEmails: List<String>?,
    val quotedText: String?,
    val template: String?,
)
