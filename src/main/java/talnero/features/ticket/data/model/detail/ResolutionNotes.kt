/*
 * Holds note HTML with its author name and zoned creation and update timestamps.
 */
package talnero.features.ticket.data.model.detail

import java.time.ZonedDateTime

data class ResolutionNotes(
    val notesHtml: String,
    val createdAt: ZonedDateTime,
    val updatedAt: ZonedDateTime,
    val userName: String
)
