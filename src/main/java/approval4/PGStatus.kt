/*
 * Holds a status id and name, encoded by toList as [id, name] and decoded by fromList from those
 * same positions.
 */
package approval4

data class PGStatus (
  
  val id: Long,
  val name: String

) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): PGStatus {
      val id = pigeonVar_list[0] as Long
      val name = pigeonVar_list[1] as String
      return PGStatus(id, name)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      id,
      name,
    )
  }
}
