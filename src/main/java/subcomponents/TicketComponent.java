package subcomponents;

/**
 * A component whose factory the home graph names; no caller creates one.
 */
public interface TicketComponent {
    interface Factory {
    }
}
