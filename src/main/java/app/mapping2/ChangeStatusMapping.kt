package app.mapping2

import app.association.AssociatedTickets
import app.association.AssociationType
import app.ticket.IncidentRecord
import app.ticket.ChangeStatus as RelationType


/**
 * Maps [RelationType] values to the matching [AssociationType] values.
 */
fun RelationType.toChangeStatus(): AssociationType =
    when (this) {
        // There is no else branch, so adding a RelationType value stops this when compiling until
        // it is mapped.
        RelationType.INITIATED -> AssociationType.INITIATED
        RelationType.CAUSED -> AssociationType.CAUSED
    }

/**
 * Gets a list of the tickets, or an empty list if there are none.
 */
fun AssociatedTickets.copyItems(): List<IncidentRecord> = tickets?.let { it.filterNotNull() } ?: emptyList()
