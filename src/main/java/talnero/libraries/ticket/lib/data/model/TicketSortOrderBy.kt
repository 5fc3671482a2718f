/*
 * Maps ticket sort fields to their string values and parses those strings back into the enum.
 */
package talnero.libraries.ticket.lib.data.model

enum class TicketSortOrderBy(val value: String) {
    DUE_BY_TIME("due_by"),
    DATE_CREATED("created_at"),
    LAST_MODIFIED("updated_at"),
    PRIORITY("priority"),
    STATUS("status");

    companion object {
        fun getTicketFilterSortBy(sortByParam: String): TicketSortOrderBy {
            // Matching is exact and case-sensitive; any unknown string falls back to DATE_CREATED.
            return values().find { it.value == sortByParam } ?: DATE_CREATED
        }
    }
}
