package app.ticket

/** Result of a ticket list call; `error` is null on success. */
data class TicketList(
  val ticketListResponse: TicketListResponse2? = null,
  val error: TicketError? = null
) {
  fun toList(): List<Any?> = listOf<Any?>(ticketListResponse, error)

  companion object {
    fun fromList(pigeonVar_list: List<Any?>): TicketList {
      val ticketListResponse = pigeonVar_list[0] as TicketListResponse2?
      val error = pigeonVar_list[1] as TicketError?
      return TicketList(ticketListResponse, error)
    }
  }
}
