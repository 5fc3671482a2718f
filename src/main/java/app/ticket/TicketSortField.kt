package app.ticket

/** Sort field for the tickets list. */
enum class TicketSortField(val raw: Int) {
  DATE_CREATED(0),
  DATE_UPDATED(1),
  DUE_BY(2),
  PRIORITY(3),
  STATUS(4);

  companion object {
    /**
     * Returns null for raw values outside 0 through 4.
     */
    fun fromRaw(raw: Int): TicketSortField? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
