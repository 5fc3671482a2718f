/*
 * Holds the HTML opening fragments in quoteMarkers, where the last two name one class in double
 * and single quotes. Also defines the ticket priority and state enums.
 */
package ticket.content;

public abstract class TicketConstants2 {
    public static final String[] quoteMarkers = {"<blockquote", "<div class=\"ralrolor_quote\">", "<div class='ralrolor_quote'>"};

    public enum TicketPriority {
        LOW,
        MEDIUM,
        HIGH,
        URGENT
    }

    public enum TicketState {
        OPEN,
        PENDING,
        RESOLVED,
        CLOSED,
        CUSTOM
    }
}
