package ticket.resolution2

import text.isBlankContent

/** Checks the resolution notes with [isBlankContent]. */
val TicketEditResolutionNotesArgs.isResolutionNotesBlank get() = isBlankContent(resolutionNotes)
