/*
 * Create or edit error case carrying a business rule message. It round-trips through a one-element
 * list, and fromList throws if index 0 is null or not a String.
 */
package pigeon.change

data class ChangeCreateEditBusinessRuleError (
  val message: String
): ChangeCreateEditError()
{
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): ChangeCreateEditBusinessRuleError {
      val message = pigeonVar_list[0] as String
      return ChangeCreateEditBusinessRuleError(message)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      message,
    )
  }
  override fun toString(): String {
    return "NorveRioCreateEditBusinessRuleError(message=$message)"
  }
}
