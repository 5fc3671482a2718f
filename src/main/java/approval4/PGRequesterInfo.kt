/*
 * Carries a requester's id and name; toList emits [id, name] and fromList reads them back,
 * throwing if either is null or mistyped.
 */
package approval4

data class PGRequesterInfo (
  
  val id: Long,
  val name: String

) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): PGRequesterInfo {
      val id = pigeonVar_list[0] as Long
      val name = pigeonVar_list[1] as String
      return PGRequesterInfo(id, name)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      id,
      name,
    )
  }
}
