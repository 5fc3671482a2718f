/*
 * Holds a private note template's recipient lists and quoted text; no field is nullable.
 */
package talnero.features.ticket.data.model

data class PrivateNoteReplyTemplate(
    val bccEmails: List<String>,
    val ccEmails: List<String>,
    val droppedCcEmails: List<String>,
    val notifyEmails: List<String>,
    val quotedText: String,
)
