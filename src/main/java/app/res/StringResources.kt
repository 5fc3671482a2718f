package app.res

import com.talnero.helpdesk.R

/**
 * The string resources used by GenerateResolutionNotesContent.
 */
object StringResources {
    @JvmField val insertButtonLabel = R.string.insert_button_text
    @JvmField val resolutionNotesTitle = R.string.resolution_notes_title
}
