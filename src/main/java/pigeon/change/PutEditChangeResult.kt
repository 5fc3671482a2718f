/*
 * Has the same shape as the create or edit result. An optional success flag sits at list index 0
 * and an optional ChangeCreateEditError at index 1, and both default to null when the class is
 * built directly.
 */
package pigeon.change

data class PutEditChangeResult (
  val success: Boolean? = null,
  val error: ChangeCreateEditError? = null
)
{
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): PutEditChangeResult {
      val success = pigeonVar_list[0] as Boolean?
      val error = pigeonVar_list[1] as ChangeCreateEditError?
      return PutEditChangeResult(success, error)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      success,
      error,
    )
  }
  override fun toString(): String {
    return "PGPutEditChangeResult(success=$success, error=$error)"
  }
}
