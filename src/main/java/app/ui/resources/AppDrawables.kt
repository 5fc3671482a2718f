package app.ui.resources

import com.talnero.helpdesk.R

/**
 * The drawable resources used by FreddyLogoKt, FreddySelvoLinContentKt.
 */
object AppDrawables {
    @JvmField val freddy_logo = R.drawable.freddy_logo
    @JvmField val freddy_option_icon = R.drawable.freddy_option_icon
}
