/*
 * Lists the ticket-to-change relations, live and archived, each keyed by a string id.
 */
package ticket.viewmodel

enum class ChangeRelationType(val id: String) {
    TICKET_INITIATING_THIS_CHANGE("ID_TICKET_INITIATING_THIS_CHANGE"),
    TICKET_INITIATING_THIS_CHANGE_ARCHIVED("ID_TICKET_INITIATING_THIS_CHANGE_ARCHIVED"),
    INCIDENT_CAUSED_BY_THIS_CHANGE("ID_INCIDENT_CAUSED_BY_THIS_CHANGE"),
    INCIDENT_CAUSED_BY_THIS_CHANGE_ARCHIVED("ID_INCIDENT_CAUSED_BY_THIS_CHANGE_ARCHIVED"),
    ;

    companion object {
        /**
         * Matches ids exactly and case-sensitively, and an unknown id yields null.
         */
        fun fromId(id: String): ChangeRelationType? {
            return entries.find { it.id == id }
        }
    }

}
