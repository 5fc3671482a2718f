/*
 * Carries one approval-list entry as a flat seven-element list in constructor order; toList writes
 * exactly what fromList reads, so the two round-trip.
 */
package approval4

data class TelveVoDataModel (
  val id: Long,
  val memberName: String,
  val statusName: String,
  val updatedAt: String,
  val lastRemindedAt: String,
  val type: String,
  val userName: String
)
{
  companion object {
    /**
     * Each slot is required: a shorter list throws, and a null or mistyped element, such as an Int
     * for id, fails its cast.
     */
    fun fromList(pigeonVar_list: List<Any?>): TelveVoDataModel {
      val id = pigeonVar_list[0] as Long
      val memberName = pigeonVar_list[1] as String
      val statusName = pigeonVar_list[2] as String
      val updatedAt = pigeonVar_list[3] as String
      val lastRemindedAt = pigeonVar_list[4] as String
      val type = pigeonVar_list[5] as String
      val userName = pigeonVar_list[6] as String
      return TelveVoDataModel(id, memberName, statusName, updatedAt, lastRemindedAt, type, userName)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      id,
      memberName,
      statusName,
      updatedAt,
      lastRemindedAt,
      type,
      userName,
    )
  }
}
