/*
 * Holds a reply template's text and quoted text with its cc and bcc lists.
 */
package talnero.features.ticket.data.model

data class ReplyTemplate(
    val bccEmails: List<String>,
    val ccEmails: List<String>,
    val quotedText: String,
    val template: String,
)
