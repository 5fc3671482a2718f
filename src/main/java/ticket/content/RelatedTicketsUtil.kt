/*
 * Turns a related-ticket section id into its titled Option and picks that section's tickets out of
 * RelatedTicketListItemViewModel. getSectionTitle simply calls getOption.
 */
package ticket.content

import account.Option
import com.talnero.helpdesk.R
import language.FsPirateLanguage
import ticket.viewmodel.RelatedTicketListItemViewModel
import ticket.viewmodel.RelatedTicketType
import ticket.viewmodel.TicketListItemViewModel

/**
 * The related-ticket sections (parent, archived parent, children, archived children): their
 * switch options and the tickets each one lists.
 */
class RelatedTicketsUtil(private val fsPirateLanguage: FsPirateLanguage) {

    fun getSectionTitle(id: String): Option = getOption(id)

    /**
     * When fromId gives null, the id still gets the archived-children title, and the Option keeps
     * the id as given.
     */
    fun getOption(id: String): Option {
        val titleRes = when (RelatedTicketType.fromId(id)) {
            RelatedTicketType.PARENT_TICKET -> R.string.related_parent_ticket
            RelatedTicketType.PARENT_ARCHIVED_TICKET -> R.string.related_parent_archived_ticket
            RelatedTicketType.CHILD_TICKETS -> R.string.related_child_tickets
            RelatedTicketType.CHILD_ARCHIVED_TICKETS, null -> R.string.related_child_archived_tickets
        }
        return Option(fsPirateLanguage.getString(titleRes), id)
    }

    /**
     * Both parent sections list the same parentTicket, giving zero or one item. A null child list
     * gives an empty list, and the unchecked cast does not check each element.
     */
    @Suppress("UNCHECKED_CAST")
    fun getTickets(type: RelatedTicketType, relations: RelatedTicketListItemViewModel): List<TicketListItemViewModel> =
        when (type) {
            RelatedTicketType.PARENT_TICKET, RelatedTicketType.PARENT_ARCHIVED_TICKET -> listOfNotNull(relations.parentTicket)
            RelatedTicketType.CHILD_TICKETS -> relations.childTickets as List<TicketListItemViewModel>? ?: emptyList()
            RelatedTicketType.CHILD_ARCHIVED_TICKETS -> relations.archivedChildTickets as List<TicketListItemViewModel>? ?: emptyList()
        }
}
