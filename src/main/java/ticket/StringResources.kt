package ticket

import com.talnero.helpdesk.R

/**
 * The string resources used by AddResolutionNoteButton.
 */
object StringResources {
    @JvmField val add_resolution_note = R.string.ticket_add_resolution_notes
}
