/*
 * Holds an optional group id and name, stored as the two-element list [id, name].
 */
package pigeon.change

data class PGGroup(val id: Long?, val name: String?) {
  fun toList(): List<Any?> {
    return listOf<Any?>(id, name)
  }

  companion object {
    fun fromList(list: List<Any?>): PGGroup {
      val id = list[0] as Long?
      val name = list[1] as String?
      return PGGroup(id, name)
    }
  }
}
