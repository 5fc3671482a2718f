/*
 * Sends a ticket group as the list [id, name] and rebuilds it from that order.
 */
package app.ticket

/** Group a ticket is assigned to. */
data class TicketGroup (
  val id: Long,
  val name: String
)
{
  fun toList(): List<Any?> {
    return listOf<Any?>(
      id,
      name,
    )
  }
  companion object {
    fun decode(pigeonVar_list: List<Any?>): TicketGroup {
      // id must arrive as a Long; any other type throws ClassCastException.
      val id = pigeonVar_list[0] as Long
      val name = pigeonVar_list[1] as String
      return TicketGroup(id, name)
    }
  }
}
