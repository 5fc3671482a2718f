/*
 * Maps ascending and descending sort order to their string values.
 */
package talnero.libraries.ticket.lib.data.model

enum class TicketSortOrderType(val value: String) {
    ASCENDING("asc"),
    DESCENDING("desc");

    companion object {
        fun getTicketFilterSortOrder(sortOrderParam: String): TicketSortOrderType? {
            // Matching ignores case, so "DESC" gives DESCENDING; an unknown string gives null.
            return values().find { it.value.equals(sortOrderParam, true) }
        }
    }
}
