package app.ticket

/** Result of saving a ticket filter; `error` is null on success. */
data class FilterResult(
  val filterResponse: FilterResponse? = null,
  val error: TicketError? = null
) {
  fun toList(): List<Any?> = listOf<Any?>(filterResponse, error)

  companion object {
    fun fromList(pigeonVar_list: List<Any?>): FilterResult {
      val filterResponse = pigeonVar_list[0] as FilterResponse?
      val error = pigeonVar_list[1] as TicketError?
      return FilterResult(filterResponse, error)
    }
  }
}
