/*
 * Exposes Android string resource ids as static fields, so Java code reads them directly without
 * getters.
 */
package strings

import com.talnero.helpdesk.R

/**
 * The string resources used by FilterActionsProvider, ResolutionNotesDataContentKt.
 */
object StringResources {
    @JvmField val badgeLabel = R.string.badge_label
    @JvmField val description = R.string.description
    @JvmField val expand = R.string.expand
    @JvmField val regenerate = R.string.regenerate
    @JvmField val title = R.string.resolution_notes_title
}
