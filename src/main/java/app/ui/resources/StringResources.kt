package app.ui.resources

import com.talnero.helpdesk.R

/**
 * The string resources used by FreddySelvoLinContentKt.
 */
object StringResources {
    @JvmField val freddy_greeting_subtitle = R.string.freddy_greeting_subtitle
    @JvmField val freddy_greeting_title = R.string.freddy_greeting_title
}
