/*
 * Pairs an optional planning field with an optional error, either of which may be null, as a
 * two-item list in that order.
 */
package pigeon.change

data class PostPutPlanningFieldsResult (
  val planningField: NorveRioPlanningField?,
  val error: NorveRioError?
) {
  fun toList(): List<Any?> {
    return listOf(
      planningField,
      error,
    )
  }

  override fun toString(): String {
      return "PGPostPutPlanningFieldsResult(planningField=$planningField, error=$error)"
  }

  companion object {
    fun decode(list: List<Any?>): PostPutPlanningFieldsResult {
      // Nested items arrive already decoded through the codec's tags 153 and 132, so these casts
      // expect objects, not lists.
      val planningField = list[0] as NorveRioPlanningField?
      val error = list[1] as NorveRioError?
      return PostPutPlanningFieldsResult(planningField, error)
    }
  }
}
