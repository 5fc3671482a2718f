package app.strings

import com.talnero.helpdesk.R

/**
 * The string resources used by CustomerTicketsViewModel.
 */
object StringIds {
    @JvmField val ticketsEmptyMessage = R.string.tickets_empty_message
    @JvmField val ticketsTitle = R.string.tickets_title
}
