/*
 * Carries an optional approval and an optional error; toList and fromList map them to list indices
 * 0 and 1, and null at either index is accepted.
 */
package approval4

data class PGModuleApprovalResult (
  
  val approvalDataModel: PGModuleApproval? = null,
  val error: TelveVoError? = null

) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): PGModuleApprovalResult {
      val approvalDataModel = pigeonVar_list[0] as PGModuleApproval?
      val error = pigeonVar_list[1] as TelveVoError?
      return PGModuleApprovalResult(approvalDataModel, error)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      approvalDataModel,
      error,
    )
  }
}
