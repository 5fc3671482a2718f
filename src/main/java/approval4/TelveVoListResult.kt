/*
 * Pairs an untyped list of approvals with an optional error as a two-slot list.
 */
package approval4

/** Wrapper for Approval List result **/
data class TelveVoListResult (
  val approvalList: List<Any?>? = null,
  val error: TelveVoError? = null
)
{
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): TelveVoListResult {
      // The cast checks only that slot 0 is a List; element types are erased and go unchecked.
      val approvalList = pigeonVar_list[0] as List<Any?>?
      val error = pigeonVar_list[1] as TelveVoError?
      return TelveVoListResult(approvalList, error)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      approvalList,
      error,
    )
  }
}
