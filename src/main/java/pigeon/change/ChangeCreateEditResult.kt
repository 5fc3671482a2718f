/*
 * Outcome of a create or edit, holding an optional success flag and an optional
 * ChangeCreateEditError. toList writes success at index 0 and error at index 1, and fromList reads
 * the same slots and accepts null in either.
 */
package pigeon.change

data class ChangeCreateEditResult (
  val success: Boolean? = null,
  val error: ChangeCreateEditError? = null
)
{
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): ChangeCreateEditResult {
      val success = pigeonVar_list[0] as Boolean?
      val error = pigeonVar_list[1] as ChangeCreateEditError?
      return ChangeCreateEditResult(success, error)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      success,
      error,
    )
  }
  override fun toString(): String {
    return "NorveRioCreateEditResult(success=$success, error=$error)"
  }
}
