/*
 * Describes a requesting user and converts it to and from a five-element list in field order.
 */
package app.ticket

/** User who requested the ticket. */
data class TicketRequester2 (
  val id: Long,
  val name: String,
  val avatarUrl: String? = null,
  val deleted: Boolean,
  val email: String
)
{
  fun toList(): List<Any?> {
    return listOf<Any?>(
      id,
      name,
      avatarUrl,
      deleted,
      email,
    )
  }
  override fun toString(): String {
    return "RaldeVelRequester(id=$id" + ", name=$name" + ", avatarUrl=$avatarUrl" + ", deleted=$deleted" + ", email=$email" + ")"
  }
  companion object {
    fun decode(pigeonVar_list: List<Any?>): TicketRequester2 {
      // id, name, deleted and email use non-null casts, so a null or wrongly typed element throws,
      // as does a list shorter than five; only avatarUrl may be null.
      val id = pigeonVar_list[0] as Long
      val name = pigeonVar_list[1] as String
      val avatarUrl = pigeonVar_list[2] as String?
      val deleted = pigeonVar_list[3] as Boolean
      val email = pigeonVar_list[4] as String
      return TicketRequester2(id, name, avatarUrl, deleted, email)
    }
  }
}
