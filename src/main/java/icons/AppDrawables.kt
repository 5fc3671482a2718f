package icons

import com.talnero.helpdesk.R

/**
 * The drawable resources used by CustomerAction.
 */
object AppDrawables {
    @JvmField val deactivateIcon = R.drawable.ic_deactivate
    @JvmField val restoreIcon = R.drawable.ic_restore
}
