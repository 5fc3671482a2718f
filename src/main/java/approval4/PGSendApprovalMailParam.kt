/*
 * Bundles an approval mode with optional email content and recipients as a three-element list in
 * that order, which fromList reads back by position.
 */
package approval4

data class PGSendApprovalMailParam (
  
  val approvalType: ApprovalMode,
  val emailContent: String? = null,
  val notifiedTo: List<Any?>? = null

) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): PGSendApprovalMailParam {
      val approvalType = pigeonVar_list[0] as ApprovalMode
      val emailContent = pigeonVar_list[1] as String?
      val notifiedTo = pigeonVar_list[2] as List<Any?>?
      return PGSendApprovalMailParam(approvalType, emailContent, notifiedTo)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      approvalType,
      emailContent,
      notifiedTo,
    )
  }
}
