/*
 * Converts support-portal sort-by entries into Option items, each with a localized label and the
 * enum constant's name as value. The mapping is wrapped in an RxJava Single so it runs only on
 * subscription.
 */
package app.ticket.mapper

import com.talnero.helpdesk.R
import account.Option
import android.content.Context
import app.presenter.Converter
import io.reactivex.Single
import talnero.features.supportportal.data.model.ticket.TicketSupportPortalSortBy
import talnero.libraries.ticket.lib.data.model.TicketSortOrderBy

class TicketSortOptionMapper(
    private val context: Context,
) : Converter<List<TicketSupportPortalSortBy>, List<Option>> {

    override fun convert(input: List<TicketSupportPortalSortBy>): Single<List<Option>> {
        // fromCallable defers the mapping until subscription; an exception thrown while mapping
        // reaches subscribers as onError.
        return Single.fromCallable { input.toSortOptions() }
    }

    private fun List<TicketSupportPortalSortBy>.toSortOptions(): List<Option> {
        // Entries whose getSortByType returns null are dropped, and the rest keep their input
        // order.
        return mapNotNull { sortBy ->
            sortBy.getSortByType()?.let { type ->
                val displayName = when (type) {
                    TicketSortOrderBy.DATE_CREATED -> context.getString(R.string.ticket_sort_option_display_date_created)
                    TicketSortOrderBy.PRIORITY -> context.getString(R.string.ticket_sort_option_priority)
                    TicketSortOrderBy.STATUS -> context.getString(R.string.ticket_sort_option_status)
                    TicketSortOrderBy.DUE_BY_TIME -> context.getString(R.string.ticket_sort_option_due_by)
                    TicketSortOrderBy.LAST_MODIFIED -> context.getString(R.string.ticket_sort_option_last_modified)
                }
                // The value is the enum constant name, for example "PRIORITY" for
                // TicketSortOrderBy.PRIORITY.
                Option(
                    displayName,
                    type.name,
                )
            }
        }
    }
}
