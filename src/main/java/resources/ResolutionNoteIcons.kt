package resources

import com.talnero.helpdesk.R

/**
 * The drawable resources of the ticket's resolution-notes tab.
 */
object ResolutionNoteIcons {
    @JvmField val ERROR = R.drawable.ic_error
}
