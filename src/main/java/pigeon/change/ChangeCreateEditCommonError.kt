/*
 * Create or edit error case that wraps a NorveRioError. toList places the error object itself at
 * index 0, so fromList expects an already built NorveRioError there, not a nested list.
 */
package pigeon.change

data class ChangeCreateEditCommonError (
  val norveRioError: NorveRioError
): ChangeCreateEditError()
{
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): ChangeCreateEditCommonError {
      val norveRioError = pigeonVar_list[0] as NorveRioError
      return ChangeCreateEditCommonError(norveRioError)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      norveRioError,
    )
  }
  override fun toString(): String {
    return "NorveRioCreateEditCommonError(norveRioError=$norveRioError)"
  }
}
