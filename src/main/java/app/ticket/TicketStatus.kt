/*
 * Pairs a status id with its name and round-trips through a two-element list.
 */
package app.ticket

/** Status of a ticket. */
data class TicketStatus (
  val statusId: Long,
  val name: String
)
{
  fun toList(): List<Any?> {
    return listOf<Any?>(
      statusId,
      name,
    )
  }
  override fun toString(): String {
    return "RaldeVelStatus(statusId=$statusId" + ", name=$name" + ")"
  }
  companion object {
    /**
     * Index 0 must be a Long and index 1 a String; otherwise the casts throw.
     */
    fun decode(pigeonVar_list: List<Any?>): TicketStatus {
      val statusId = pigeonVar_list[0] as Long
      val name = pigeonVar_list[1] as String
      return TicketStatus(statusId, name)
    }
  }
}
