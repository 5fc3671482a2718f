/*
 * Pairs a priority id with a name, encoded as a two-element list with id at index 0 and name at
 * index 1.
 */
package approval4

data class PGPriority (
  
  val id: Long,
  val name: String

) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): PGPriority {
      val id = pigeonVar_list[0] as Long
      val name = pigeonVar_list[1] as String
      return PGPriority(id, name)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      id,
      name,
    )
  }
}
