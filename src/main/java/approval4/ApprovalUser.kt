/*
 * Holds a user's id, name and optional avatar URL, and round-trips them through a three-element
 * list in that order. Equality and hashing use all three fields.
 */
package approval4

class ApprovalUser(
    val id: Long,
    val name: String,
    val avatarUrl: String?) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): ApprovalUser {
      // Entry 0 must be a boxed Long, so an Int fails the cast. A null in entry 0 or 1 also
      // throws, because those fields are non-null.
      val id = pigeonVar_list[0] as Long
      val name = pigeonVar_list[1] as String
      val avatarUrl = pigeonVar_list[2] as String?
      return ApprovalUser(id, name, avatarUrl)
    }
  }
  fun asList(): List<Any?> {
    return listOf<Any?>(
      id,
      name,
      avatarUrl,
    )
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ApprovalUser) {
      return false
    }
    if (id != other.id) {
      return false 
    }
    if (name != other.name) {
      return false 
    }
    if (avatarUrl != other.avatarUrl) {
      return false 
    }
    return true 
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    // A null avatar URL contributes 0.
    result = 31 * result + (avatarUrl?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "TelveVoUserModel(id=$id, name=$name, avatarUrl=$avatarUrl)"
  }

}
