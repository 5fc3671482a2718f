package app.res

import com.talnero.helpdesk.R

/**
 * The drawable resources used by MWScreenContent.
 */
object AppDrawables {
    @JvmField val back = R.drawable.ic_arrow_back
}
