/*
 * Ticket kinds, each with a display label that getValue returns; the label can differ from name(),
 * as SR gives Service Request.
 */
package talnero.libraries.ticket.lib.data.model;

public enum TicketType {
    INCIDENT("Incident"),
    SR("Service Request"),
    CASE("Case"),
    QUERY("Query"),
    ISSUE("Issue"),
    REQUEST("Request");


    private final String value;

    TicketType(String value){
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
