/*
 * Holds resource ids as @JvmField constants, so Java reads them as static fields without getters.
 */
package app.strings

import com.talnero.helpdesk.R

/**
 * The string resources used by ResolutionNotesMapper.
 */
object StringResources {
    @JvmField val CREATED_NOTES_BY_DETAILS_FORMAT = R.string.created_notes_by_details_format
    @JvmField val EDITED_NOTES_BY_DETAILS_FORMAT = R.string.edited_notes_by_details_format
    @JvmField val NO_RECORDED_NOTES = R.string.no_recorded_notes
}
