/*
 * Holds an id and a name, and converts them to and from a two-element list with the id first.
 * Equality and hashing use both fields.
 */
package approval4

class CabList(
    val id: Long,
    val name: String) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): CabList {
      val id = pigeonVar_list[0] as Long
      val name = pigeonVar_list[1] as String
      return CabList(id, name)
    }
  }
  fun asList(): List<Any?> {
    return listOf<Any?>(
      id,
      name,
    )
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CabList) {
      return false
    }
    if (id != other.id) {
      return false 
    }
    if (name != other.name) {
      return false 
    }
    return true 
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // Combines the two hashes as 31*idHash+nameHash, so id 2 and a name hash of 5 give 67.
    result = 31 * result + name.hashCode()
    return result
  }

  override fun toString(): String {
    return "PGCabList(id=$id, name=$name)"
  }

}
