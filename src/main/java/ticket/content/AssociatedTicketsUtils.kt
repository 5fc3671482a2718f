/*
 * Maps each of the four change-relation types to its label, its ticket list in
 * AssociatedTicketsViewModel and the type sent to the domain layer. A null type is treated as
 * TICKET_INITIATING_THIS_CHANGE everywhere except option pruning. resolveRelationType picks the
 * relation that stays selected from the options the view model still lists. removeTicket returns a
 * copy with one ticket gone and prunes the option once its list is empty, so it pairs with
 * resolveRelationType to choose the next selection.
 */
package ticket.content

import account.Option
import com.talnero.helpdesk.R
import com.talnero.helpdesk.domain.ticket.util.TicketDomainConstants.AssociateTicketToChangeType
import language.FsPirateLanguage
import ticket.viewmodel.AssociatedTicketsViewModel
import ticket.viewmodel.ChangeRelationType
import ticket.viewmodel.TicketListItemViewModel

/**
 * The ticket relations of a change (initiating or caused, active or archived): their switch
 * options, labels and ticket lists.
 */
class AssociatedTicketsUtils(private val fsPirateLanguage: FsPirateLanguage) {

    /**
     * Each Option carries the localized label and the type's id, and resolveRelationType and
     * removeTicket later match options by that id.
     */
    fun buildRelationOptions(types: List<ChangeRelationType>): List<Option> =
        types.map { Option(getRelationLabel(it), it.id) }

    fun getRelationLabel(type: ChangeRelationType?): String = fsPirateLanguage.getString(
        when (type) {
            // A null type gets the initiating label, matching getTicketsForRelation, which shows
            // the incidents list for null.
            ChangeRelationType.TICKET_INITIATING_THIS_CHANGE, null -> R.string.change_ticket_initiating
            ChangeRelationType.TICKET_INITIATING_THIS_CHANGE_ARCHIVED -> R.string.change_ticket_initiating_archived
            ChangeRelationType.INCIDENT_CAUSED_BY_THIS_CHANGE -> R.string.change_incident_caused
            ChangeRelationType.INCIDENT_CAUSED_BY_THIS_CHANGE_ARCHIVED -> R.string.change_incident_caused_archived
        }
    )

    fun getTicketsForRelation(associatedTickets: AssociatedTicketsViewModel, type: ChangeRelationType?): List<Any> =
        when (type) {
            ChangeRelationType.TICKET_INITIATING_THIS_CHANGE, null -> associatedTickets.incidents
            ChangeRelationType.TICKET_INITIATING_THIS_CHANGE_ARCHIVED -> associatedTickets.archivedIncidents
            ChangeRelationType.INCIDENT_CAUSED_BY_THIS_CHANGE -> associatedTickets.incidentsCaused
            ChangeRelationType.INCIDENT_CAUSED_BY_THIS_CHANGE_ARCHIVED -> associatedTickets.archivedIncidentsCaused
        }

    /**
     * Keeps the current relation while it still has an option, else takes the first option left.
     */
    fun resolveRelationType(associatedTickets: AssociatedTicketsViewModel, current: ChangeRelationType?): ChangeRelationType? {
        // For example, if current is an archived relation and the options list only initiating and
        // caused, then current is dropped and the initiating type is returned. With no options
        // left, the result is null.
        val ids = associatedTickets.options.map { (it as Option).id }
        if (current != null && current.id in ids) return current
        return ids.firstOrNull()?.let { ChangeRelationType.fromId(it) }
    }

    /**
     * Drops the ticket from the relation's list, and the relation's option once its list is empty.
     */
    fun removeTicket(
        associatedTickets: AssociatedTicketsViewModel,
        type: ChangeRelationType?,
        ticket: TicketListItemViewModel,
    ): AssociatedTicketsViewModel {
        // Removes by equality, so every entry equal to ticket is dropped, not just the first.
        val remaining = getTicketsForRelation(associatedTickets, type).filter { it != ticket }
        val updated = when (type) {
            ChangeRelationType.TICKET_INITIATING_THIS_CHANGE, null -> associatedTickets.copy(incidents = remaining)
            ChangeRelationType.TICKET_INITIATING_THIS_CHANGE_ARCHIVED -> associatedTickets.copy(archivedIncidents = remaining)
            ChangeRelationType.INCIDENT_CAUSED_BY_THIS_CHANGE -> associatedTickets.copy(incidentsCaused = remaining)
            ChangeRelationType.INCIDENT_CAUSED_BY_THIS_CHANGE_ARCHIVED -> associatedTickets.copy(archivedIncidentsCaused = remaining)
        }
        // A null type has no id, so it never prunes an option, although its ticket still leaves
        // incidents. For example, removing the last caused incident removes the caused option too.
        if (remaining.isNotEmpty() || type == null) return updated
        return updated.copy(options = updated.options.filter { (it as Option).id != type.id })
    }

    /**
     * Active and archived forms fold into one domain type, and null falls to
     * TICKET_INITIATING_THIS_CHANGE.
     */
    fun toAssociateTicketToChangeType(type: ChangeRelationType?): AssociateTicketToChangeType =
        when (type) {
            ChangeRelationType.INCIDENT_CAUSED_BY_THIS_CHANGE,
            ChangeRelationType.INCIDENT_CAUSED_BY_THIS_CHANGE_ARCHIVED -> AssociateTicketToChangeType.INCIDENT_CAUSED_BY_THIS_CHANGE
            else -> AssociateTicketToChangeType.TICKET_INITIATING_THIS_CHANGE
        }
}
