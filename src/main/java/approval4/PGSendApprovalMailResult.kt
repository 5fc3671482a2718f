/*
 * Reports an optional error as a one-element list; null at index 0 passes through as a null error.
 */
package approval4

data class PGSendApprovalMailResult (
  
  val error: TelveVoError? = null

) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): PGSendApprovalMailResult {
      val error = pigeonVar_list[0] as TelveVoError?
      return PGSendApprovalMailResult(error)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      error,
    )
  }
}
