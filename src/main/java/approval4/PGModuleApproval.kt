/*
 * Holds one approval record and converts it to and from a flat ten-element list with fixed
 * positions: fromList reads id at index 0 through member at index 9, and toList writes them back
 * in that order, so both must change together.
 */
package approval4

data class PGModuleApproval (
  
  val id: Long,
  val statusId: Long,
  val statusName: String,
  val updatedAt: String? = null,
  val lastRemindedAt: String? = null,
  val typeId: Long,
  val typeName: String,
  val delegatee: ApprovalUser? = null,
  val user: ApprovalUser,
  val member: ApprovalUser

) {
  companion object {
    /**
     * A shorter list, or a wrong type at any index, throws; null is accepted only at indices 3, 4
     * and 7.
     */
    fun fromList(pigeonVar_list: List<Any?>): PGModuleApproval {
      val id = pigeonVar_list[0] as Long
      val statusId = pigeonVar_list[1] as Long
      val statusName = pigeonVar_list[2] as String
      val updatedAt = pigeonVar_list[3] as String?
      val lastRemindedAt = pigeonVar_list[4] as String?
      val typeId = pigeonVar_list[5] as Long
      val typeName = pigeonVar_list[6] as String
      val delegatee = pigeonVar_list[7] as ApprovalUser?
      val user = pigeonVar_list[8] as ApprovalUser
      val member = pigeonVar_list[9] as ApprovalUser
      return PGModuleApproval(id, statusId, statusName, updatedAt, lastRemindedAt, typeId, typeName, delegatee, user, member)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      id,
      statusId,
      statusName,
      updatedAt,
      lastRemindedAt,
      typeId,
      typeName,
      delegatee,
      user,
      member,
    )
  }
}
