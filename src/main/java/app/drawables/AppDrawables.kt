package app.drawables

import com.talnero.helpdesk.R

/**
 * The drawable resources used by AlertBanner, LorveLorScreenContent, OptionItem.
 */
object AppDrawables {
    @JvmField val alertIcon = R.drawable.ic_alert
    @JvmField val back = R.drawable.ic_arrow_back
    @JvmField val checkmark = R.drawable.ic_check
}
