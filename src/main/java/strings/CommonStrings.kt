package strings

import com.talnero.helpdesk.R

/**
 * The string resources used by CustomerDetailsMapper.
 */
object CommonStrings {
    @JvmField val no = R.string.no
    @JvmField val yes = R.string.yes
}
