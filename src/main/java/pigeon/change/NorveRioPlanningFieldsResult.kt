/*
 * Wraps either a list of planning fields or an error, with either side allowed to be null, sent as
 * positions 0 and 1 of a list.
 */
package pigeon.change

data class NorveRioPlanningFieldsResult (
  val planningFields: List<NorveRioPlanningField?>? = null,
  val error: NorveRioError? = null
)
 {
  companion object PlanningFieldsResultCodec {
    fun fromList(pigeonVar_list: List<Any?>): NorveRioPlanningFieldsResult
     {
      // This cast doesn't check the element types inside the list.
      val planningFields = pigeonVar_list[0] as List<NorveRioPlanningField?>?
      val error = pigeonVar_list[1] as NorveRioError?
      return NorveRioPlanningFieldsResult(planningFields, error)
    }
  }

  fun toList(): List<Any?>
   {
    return listOf<Any?>(
        planningFields,
        error,
    )
  }
}
