package strings

import com.talnero.helpdesk.R

/**
 * The string resources used by FilterActionsProvider.
 */
object StringResources {
    @JvmField val expand = R.string.expand
    @JvmField val regenerate = R.string.regenerate
}
