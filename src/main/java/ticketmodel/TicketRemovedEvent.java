package ticketmodel;

/**
 * Posted when a ticket is taken off the merge list.
 */
public class TicketRemovedEvent {
}
