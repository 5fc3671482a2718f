package app.log

/** A requester-portal department, as the Flutter portal reads and saves it. */
data class TicketDepartment(
    val id: Long,
    val name: String,
)
