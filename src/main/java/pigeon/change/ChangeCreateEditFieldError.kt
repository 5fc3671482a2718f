/*
 * Create or edit error case holding a field message. Its list form has the message at index 0, the
 * same layout as the business rule case, so position alone cannot tell the two apart.
 */
package pigeon.change

data class ChangeCreateEditFieldError (
  val message: String
): ChangeCreateEditError()
{
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): ChangeCreateEditFieldError {
      val message = pigeonVar_list[0] as String
      return ChangeCreateEditFieldError(message)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      message,
    )
  }
  override fun toString(): String {
    return "NorveRioCreateEditFieldError(message=$message)"
  }
}
