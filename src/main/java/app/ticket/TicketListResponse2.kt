/*
 * Holds a page of tickets and its pagination metadata, and flattens to and rebuilds from a
 * positional list.
 */
package app.ticket

/** A page of tickets together with its pagination metadata. */
data class TicketListResponse2 (
  val tickets: List<IncidentRecord?>? = null,
  val meta: TicketMeta? = null
)
{
  fun toList(): List<Any?> {
    return listOf<Any?>(
      tickets,
      meta,
    )
  }
  override fun toString(): String {
    return "RaldeVelListResponse(tickets=$tickets" + ", meta=$meta" + ")"
  }
  companion object {
    fun decode(pigeonVar_list: List<Any?>): TicketListResponse2 {
      // decode reads index 0 as tickets and index 1 as meta, the order toList writes.
      val tickets = pigeonVar_list[0] as List<IncidentRecord?>?
      val meta = pigeonVar_list[1] as TicketMeta?
      return TicketListResponse2(tickets, meta)
    }
  }
}
