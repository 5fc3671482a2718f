package app.log

/** A requester-portal ticket filter, as the Flutter portal reads and saves it. */
data class TicketFilter2(
    val id: String,
    val name: String,
    val isDefault: Boolean,
    val advanced: Boolean,
)
