/*
 * Data record of filter lists, saved filters, canned responses and expand/collapse flags, tied to
 * a non-null userFk.
 */
package app.store

/**
 * Both filter lists are val; the other nullable fields are var.
 */
data class TicketStoreEntity(
        val uid: Long?,
        val filterList: String?,
        val filterListForAgentInRequesterPortal: String?,
        var savedFilter: String?,
        var savedDepartmentFilter: String?,
        var recentlyUsedCannedResponses: String?,
        var ticketExpandCollapseState: Boolean?,
        var ticketExpandCollapseIconVisibility: Boolean?,
        var savedSortFilter: String?,
        var savedCustomFilter: String?,
        val userFk: Long
)
