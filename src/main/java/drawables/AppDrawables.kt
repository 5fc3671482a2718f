/*
 * Drawable resource ids exposed through @JvmField, so Java callers read them as static ints and
 * Kotlin callers as plain values.
 */
package drawables

import com.talnero.helpdesk.R

/**
 * The drawable resources used by AddResolutionNoteButton, CustomerItemHeader, EvleRioScreenContent, FilterActionsProvider, FsTopBar, RequestedItemHeaderComposables, ResolutionNotesDataContentKt.
 */
object AppDrawables {
    @JvmField val backIcon = R.drawable.ic_arrow_back
    @JvmField val badgeIcon = R.drawable.ic_badge
    @JvmField val headerIcon = R.drawable.ic_header
    @JvmField val ic_add_resolution_note = R.drawable.ic_add_resolution_note
    /**
     * Points to the same drawable as backIcon, so both names draw the same arrow.
     */
    @JvmField val navigationIcon = R.drawable.ic_arrow_back
    @JvmField val selectedIndicator = R.drawable.ic_selected_indicator
    @JvmField val summaryActionIcon = R.drawable.ic_summary_action
}
