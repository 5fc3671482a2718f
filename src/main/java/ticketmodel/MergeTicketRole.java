/*
 * Marks a ticket in a merge as either the primary ticket or one to be merged.
 */
package ticketmodel;

public class MergeTicketRole {

    private MergeTicketType type;

    public MergeTicketRole(MergeTicketType type) {
        this.type = type;
    }

    public MergeTicketType getType() {
        return type;
    }

    public enum MergeTicketType {
        PRIMARY_TICKET,
        TICKET_TO_BE_MERGED
    }
}
