package ticketmodel;

/**
 * Posted by the home screen when a ticket was created from it; the ticket list refreshes on it.
 */
public class FeedbackEvent {
}
