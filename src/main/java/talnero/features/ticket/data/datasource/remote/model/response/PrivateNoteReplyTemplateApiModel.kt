/*
 * Carries reply recipient lists and quoted text; fields accept null but lack defaults, so default
 * Json still requires each key.
 */
package talnero.features.ticket.data.datasource.remote.model.response

import kotlinx.serialization.Serializable

@Serializable
data class PrivateNoteReplyTemplateApiModel(
    val bccEmails: List<String>?,
    val ccEmails: List<String>?,
    val droppedCcEmails: List<String>?,
    val notifyEmails: List<String>?,
    val quotedText: String?
)
