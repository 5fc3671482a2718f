/*
 * Converts to and from the channel's list form: slot 0 holds the nullable ticket list, which
 * fromList casts back unchecked.
 */
package app.association

import app.ticket.IncidentRecord

/** One group of tickets associated with an item. */
data class AssociatedTickets(
  val tickets: List<IncidentRecord?>? = null
) {
  fun toList(): List<Any?> = listOf<Any?>(tickets)

  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): AssociatedTickets {
      val tickets = pigeonVar_list[0] as List<IncidentRecord?>?
      return AssociatedTickets(tickets)
    }
  }
}
