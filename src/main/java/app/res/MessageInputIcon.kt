package app.res

import com.talnero.helpdesk.R

/**
 * The drawable resources used by the generated resolution notes content.
 */
object MessageInputIcon {
    @JvmField val regenerate = R.drawable.ic_freddy_regenerate
}
