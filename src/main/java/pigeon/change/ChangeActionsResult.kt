/*
 * Wraps an optional NorveRioError as the outcome of an action and round-trips it through a
 * one-element list, where a null error at index 0 stays null.
 */
package pigeon.change

data class ChangeActionsResult (
  val error: NorveRioError? = null
)
{
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): ChangeActionsResult {
      val error = pigeonVar_list[0] as NorveRioError?
      return ChangeActionsResult(error)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      error,
    )
  }
  override fun toString(): String {
    return "NorveRioActionsResult(error=$error)"
  }
}
