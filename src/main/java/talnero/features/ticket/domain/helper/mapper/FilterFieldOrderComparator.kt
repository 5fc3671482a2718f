/*
 * Orders ticket form fields by where each field's name appears in
 * TicketConstants.FILTER_FIELD_ORDER.
 */
package talnero.features.ticket.domain.helper.mapper

import talnero.features.ticket.data.model.TicketAgentFormField
import talnero.features.ticket.domain.helper.util.TicketConstants

internal class FilterFieldOrderComparator : Comparator<TicketAgentFormField> {
    override fun compare(first: TicketAgentFormField, second: TicketAgentFormField): Int {
        // indexOf gives -1 for a name not in the list, so unlisted fields sort before every listed
        // one.
        return compareValues(
            TicketConstants.FILTER_FIELD_ORDER.indexOf(first.name),
            TicketConstants.FILTER_FIELD_ORDER.indexOf(second.name)
        )
    }
}
