/*
 * Carries edited note text, with attachments and shared attachments referenced only by Long ids.
 */
package talnero.features.ticket.data.model

data class EditNoteParam(
    val body: String,
    val attachments: List<Long>,
    val sharedAttachments: List<Long>,
)
