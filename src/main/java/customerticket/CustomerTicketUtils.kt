/*
 * Turns whether a customer has active or archived tickets into filter choices and a default
 * filter, and maps a ticket into the labelled rows its card shows. Display names come from the
 * injected language object; row labels and priorities are string resources.
 */
package customerticket

import ticket.filter.TicketFilterOption
import app.content.StringValue
import com.talnero.helpdesk.R
import customer.tickets.ui.TicketFilterUIModel
import language.FsPirateLanguage
import talnero.libraries.ticket.lib.data.model.Ticket2
import talnero.usersettings.PropertyValue
import talnero.usersettings.UserSettingsProperty
import ticket.filter.TicketFilterOption.TicketStatus

/**
 * Builds the customer tickets tab's filter choices and the properties each ticket card shows.
 */
class CustomerTicketUtils(private val fsPirateLanguage: FsPirateLanguage) {

    /**
     * One choice for each kind of ticket the customer has, active before archived.
     */
    fun getFilterActions(hasActiveTickets: Boolean, hasArchivedTickets: Boolean): List<TicketFilterOption> =
        buildList {
            // The order of these two adds sets the display order. With neither flag set, the list
            // is empty.
            if (hasActiveTickets) add(TicketStatus.ACTIVE)
            if (hasArchivedTickets) add(TicketStatus.ARCHIVED)
        }.map { TicketFilterOption(id = it.name, displayName = it.getDisplayName(fsPirateLanguage), icon = null, type = it) }

    /**
     * Archived only when the customer has archived tickets and no active ones.
     */
    fun getDefaultFilter(hasActiveTickets: Boolean, hasArchivedTickets: Boolean): TicketFilterUIModel {
        // Active false and archived true gives ARCHIVED; every other case gives ACTIVE, including
        // both false, so ACTIVE is the fallback even when there are no tickets.
        val status = if (!hasActiveTickets && hasArchivedTickets) TicketStatus.ARCHIVED else TicketStatus.ACTIVE
        return TicketFilterUIModel(status, status.getDisplayName(fsPirateLanguage))
    }

    /**
     * Returns three rows in a fixed order: priority, status and agent. A missing status or
     * responder shows "-", and a missing responder also passes a null avatar URL.
     */
    fun buildProperties(ticket: Ticket2): List<UserSettingsProperty> = listOf(
        UserSettingsProperty(
            StringValue.StringID(R.string.customer_ticket_priority),
            PropertyValue.Text(priorityLabel(ticket.priority))
        ),
        UserSettingsProperty(
            StringValue.StringID(R.string.customer_ticket_status),
            PropertyValue.Text(StringValue.Text(ticket.status?.name ?: "-"))
        ),
        UserSettingsProperty(
            StringValue.StringID(R.string.customer_ticket_agent),
            PropertyValue.AvatarWithText(StringValue.Text(ticket.responder?.name ?: "-"), ticket.responder?.avatarUrl)
        ),
    )

    /**
     * The when has no else branch, so the compiler requires it to cover every Priority, and a new
     * priority needs a branch here. CUSTOM has no string resource and shows "-".
     */
    private fun priorityLabel(priority: Ticket2.Priority): StringValue = when (priority) {
        Ticket2.Priority.LOW -> StringValue.StringID(R.string.priority_low)
        Ticket2.Priority.MEDIUM -> StringValue.StringID(R.string.priority_medium)
        Ticket2.Priority.HIGH -> StringValue.StringID(R.string.priority_high)
        Ticket2.Priority.URGENT -> StringValue.StringID(R.string.priority_urgent)
        Ticket2.Priority.CUSTOM -> StringValue.Text("-")
    }
}
