/*
 * Pairs two lists, ticket properties and ticket form fields, so they can be stored and read back
 * together.
 */
package assets;

import java.util.List;

public class TicketPropertiesHolder {
    private List ticketProperties;
    private List ticketFormFields;

    public TicketPropertiesHolder(List ticketProperties, List ticketFormFields) {
        this.ticketProperties = ticketProperties;
        this.ticketFormFields = ticketFormFields;
    }

    public List getTicketProperties() {
        return ticketProperties;
    }

    public List getTicketFormFields() {
        return ticketFormFields;
    }

    /**
     * True only when both lists are null; an empty but non-null list counts as present, so
     * (emptyList, null) gives false.
     */
    public boolean isEmpty() {
        return ticketProperties == null && ticketFormFields == null;
    }

    @Override
    public String toString() {
        return "TicketPropertiesHolder{" +
                "ticketProperties=" + ticketProperties +
                ", ticketFormFields=" + ticketFormFields +
                '}';
    }
}
