/*
 * Carries a delegation record as an eight-slot list in constructor order; the first five slots
 * must be non-null, while the dates and embedded delegatee may be null.
 */
package approval4

data class TelveVoDelegation (
  val id: Long,
  val userId: Long,
  val accountId: Long,
  val delegateeId: Long,
  val notes: String,
  val startDate: String? = null,
  val endDate: String? = null,
  val delegatee: TelveVoDelegatee? = null
)
{
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): TelveVoDelegation {
      val id = pigeonVar_list[0] as Long
      val userId = pigeonVar_list[1] as Long
      val accountId = pigeonVar_list[2] as Long
      val delegateeId = pigeonVar_list[3] as Long
      val notes = pigeonVar_list[4] as String
      // Slot 7 must already be a TelveVoDelegatee object or null, since it is cast rather than
      // rebuilt with TelveVoDelegatee.fromList.
      val startDate = pigeonVar_list[5] as String?
      val endDate = pigeonVar_list[6] as String?
      val delegatee = pigeonVar_list[7] as TelveVoDelegatee?
      return TelveVoDelegation(id, userId, accountId, delegateeId, notes, startDate, endDate, delegatee)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      id,
      userId,
      accountId,
      delegateeId,
      notes,
      startDate,
      endDate,
      delegatee,
    )
  }
}
