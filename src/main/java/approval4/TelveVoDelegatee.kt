/*
 * Carries a delegatee's id, name and email as a three-slot list in that order, which toList and
 * fromList share.
 */
package approval4

data class TelveVoDelegatee (
  val id: Long,
  val name: String,
  val email: String
)
{
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): TelveVoDelegatee {
      val id = pigeonVar_list[0] as Long
      val name = pigeonVar_list[1] as String
      val email = pigeonVar_list[2] as String
      return TelveVoDelegatee(id, name, email)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      id,
      name,
      email,
    )
  }
}
