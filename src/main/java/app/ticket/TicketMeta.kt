/*
 * Carries a nullable flag for whether more pages follow, encoded as a one-element list.
 */
package app.ticket

/** Pagination metadata. */
data class TicketMeta (
  val hasNext: Boolean? = null
)
{
  fun toList(): List<Any?> {
    return listOf<Any?>(
      hasNext,
    )
  }
  override fun toString(): String {
    return "RaldeVelMeta(hasNext=$hasNext" + ")"
  }
  companion object {
    fun decode(pigeonVar_list: List<Any?>): TicketMeta {
      // A null element decodes to a null hasNext.
      val hasNext = pigeonVar_list[0] as Boolean?
      return TicketMeta(hasNext)
    }
  }
}
