package app.log

/** A requester-portal ticket sort: the field and the direction. */
data class TicketSortOrder(
    val orderBy: String,
    val orderType: String,
)
