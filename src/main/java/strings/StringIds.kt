/*
 * Static string ids for customer screens and a ticket filter; another StringIds object in package
 * resources shares this simple name, so the import decides which one is used.
 */
package strings

import com.talnero.helpdesk.R

/**
 * The string resources used by CustomerActionMapper, CustomerDetailViewModel, CustomerListScreen, CustomerListViewModel, TicketFilterOption.
 */
object StringIds {
    @JvmField val ERROR_MESSAGE = R.string.error_dialog_generic_message
    @JvmField val activeLabel = R.string.active_label
    @JvmField val archivedLabel = R.string.archived_label
    @JvmField val deactivateMessage = R.string.deactivate_message
    @JvmField val filterTitle = R.string.filter_title
    @JvmField val restoreMessage = R.string.restore_message
    @JvmField val snackbarMessage = R.string.snackbar_message
    /**
     * title maps to customers_title, so a search by resource name finds it under that name only.
     */
    @JvmField val title = R.string.customers_title
    @JvmField val undo = R.string.undo
}
