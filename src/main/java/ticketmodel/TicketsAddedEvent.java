package ticketmodel;

/**
 * Posted by the merge list's add-tickets row; the merge screen opens the ticket search on it.
 */
public class TicketsAddedEvent {
}
