/*
 * Converts the four association groups to and from a positional list for the channel codec.
 */
package app.ticket

import app.association.AssociatedTickets

/** The tickets associated with an item, grouped by how they relate to it. */
data class FilterList(
  val parentTickets: AssociatedTickets? = null,
  val childTickets: AssociatedTickets? = null,
  val siblingTickets: AssociatedTickets? = null,
  val relatedTickets: AssociatedTickets? = null
) {
  /**
   * The order is parent, child, sibling, related, and fromList reads the same indices, so both
   * must change together.
   */
  fun toList(): List<Any?> = listOf<Any?>(parentTickets, childTickets, siblingTickets, relatedTickets)

  companion object {
    fun fromList(pigeonVar_list: List<Any?>): FilterList {
      // Needs at least four entries: a shorter list throws IndexOutOfBoundsException, and an
      // element of another type throws ClassCastException.
      val parentTickets = pigeonVar_list[0] as AssociatedTickets?
      val childTickets = pigeonVar_list[1] as AssociatedTickets?
      val siblingTickets = pigeonVar_list[2] as AssociatedTickets?
      val relatedTickets = pigeonVar_list[3] as AssociatedTickets?
      return FilterList(parentTickets, childTickets, siblingTickets, relatedTickets)
    }
  }
}
