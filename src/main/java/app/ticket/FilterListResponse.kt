package app.ticket

/** Result of the associated-tickets call; `error` is null on success. */
data class FilterListResponse(
  val filterList: FilterList? = null,
  val error: TicketError? = null
) {
  fun toList(): List<Any?> = listOf<Any?>(filterList, error)

  companion object {
    fun fromList(pigeonVar_list: List<Any?>): FilterListResponse {
      val filterList = pigeonVar_list[0] as FilterList?
      val error = pigeonVar_list[1] as TicketError?
      return FilterListResponse(filterList, error)
    }
  }
}
