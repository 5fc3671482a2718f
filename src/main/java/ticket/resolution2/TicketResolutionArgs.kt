package ticket.resolution2

import text.isBlankContent

/** Checks the resolution notes with [isBlankContent]. */
fun TicketEditResolutionNotesArgs.isResolutionNotesBlank() = isBlankContent(resolutionNotes)
