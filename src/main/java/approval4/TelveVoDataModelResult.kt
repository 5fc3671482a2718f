/*
 * Pairs an approval data model with an error as a two-slot list, payload first and error second.
 */
package approval4

data class TelveVoDataModelResult (
  val approvalDataModel: TelveVoDataModel? = null,
  val error: TelveVoError? = null
)
{
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): TelveVoDataModelResult {
      // Slot 0 must already be a decoded model or null, not its nested list form.
      val approvalDataModel = pigeonVar_list[0] as TelveVoDataModel?
      val error = pigeonVar_list[1] as TelveVoError?
      return TelveVoDataModelResult(approvalDataModel, error)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      approvalDataModel,
      error,
    )
  }
}
