/*
 * Maps integer codes 0 through 5 to ticket types.
 */
package app.ticket

/** Classification of the ticket type. */
enum class TicketType2(val raw: Int) {
  INCIDENT(0),
  SR(1),
  CASE_FS(2),
  QUERY(3),
  ISSUE(4),
  REQUEST(5);

  companion object {
    fun fromRaw(raw: Int): TicketType2? {
      // Codes outside 0 to 5 return null.
      return values().firstOrNull { it.raw == raw }
    }
  }
}
