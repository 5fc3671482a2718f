/*
 * Carries a single numeric ticket id, fixed at construction.
 */
package ticketmodel;

public class TicketIdHolder {

    private int ticketId;

    public TicketIdHolder(int ticketId) {
        this.ticketId = ticketId;
    }

    public int getTicketId() {
        return ticketId;
    }
}
