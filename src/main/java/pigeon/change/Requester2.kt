/*
 * Describes a requester with ten optional fields, from id and contact details to the vip,
 * forgotten and deleted flags. It converts to and from a ten-element positional list.
 */
package pigeon.change

data class Requester2 (
  val id: Long? = null,
  val name: String? = null,
  val email: String? = null,
  val phone: String? = null,
  val jobTitle: String? = null,
  val locationName: String? = null,
  val vipUser: Boolean? = null,
  val mobile: String? = null,
  val forgotten: Boolean? = null,
  val deleted: Boolean? = null
)
{
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): Requester2 {
      // Reads indices 0 to 9 in declaration order. Each cast accepts null, but the list must still
      // have ten elements or the indexing throws.
      val id = pigeonVar_list[0] as Long?
      val name = pigeonVar_list[1] as String?
      val email = pigeonVar_list[2] as String?
      val phone = pigeonVar_list[3] as String?
      val jobTitle = pigeonVar_list[4] as String?
      val locationName = pigeonVar_list[5] as String?
      val vipUser = pigeonVar_list[6] as Boolean?
      val mobile = pigeonVar_list[7] as String?
      val forgotten = pigeonVar_list[8] as Boolean?
      val deleted = pigeonVar_list[9] as Boolean?
      return Requester2(id, name, email, phone, jobTitle, locationName, vipUser, mobile, forgotten, deleted)
    }
  }
  /**
   * Keep this order identical to fromList, because a field added in the middle shifts every later
   * index.
   */
  fun toList(): List<Any?> {
    return listOf(
      id,
      name,
      email,
      phone,
      jobTitle,
      locationName,
      vipUser,
      mobile,
      forgotten,
      deleted,
    )
  }
  override fun toString(): String {
    return "PGRequester(id=$id, name=$name, email=$email, phone=$phone, jobTitle=$jobTitle" +
      ", locationName=$locationName, vipUser=$vipUser, mobile=$mobile, forgotten=$forgotten, deleted=$deleted" +
      ")"
  }
}
