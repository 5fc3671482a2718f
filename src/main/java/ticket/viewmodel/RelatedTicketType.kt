/*
 * Maps string ids to four related-ticket kinds.
 */
package ticket.viewmodel

enum class RelatedTicketType(val id: String) {
	PARENT_TICKET("ID_PARENT_TICKET"),
	PARENT_ARCHIVED_TICKET("ID_PARENT_ARCHIVED_TICKET"),
	CHILD_TICKETS("ID_CHILD_TICKETS"),
	CHILD_ARCHIVED_TICKETS("ID_CHILD_ARCHIVED_TICKETS");
	
	companion object {
		/**
		 * Returns the constant whose id matches exactly, or null for any unknown id.
		 */
		fun fromId(id: String): RelatedTicketType? = values().firstOrNull { it.id == id }
	}
}
