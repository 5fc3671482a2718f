package resources

import com.talnero.helpdesk.R

/**
 * The string resources of the ticket's resolution-notes tab.
 */
object ResolutionNoteStrings {
    @JvmField val ERROR_MESSAGE = R.string.resolution_note_error
}
