package ticketmodel;

/**
 * Posted when an expired document in a ticket's conversation is tapped.
 */
public class ExpiredDocumentClickEvent {
    public static final ExpiredDocumentClickEvent instance = new ExpiredDocumentClickEvent();
}
