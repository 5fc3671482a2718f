/*
 * Carries an optional error kind and message as a two-slot list.
 */
package approval4

data class TelveVoError (
  val errorType: ErrorType? = null,
  val message: String? = null
)
{
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): TelveVoError {
      // Slot 0 must hold an ErrorType value or null; a raw Int fails the cast.
      val errorType = pigeonVar_list[0] as ErrorType?
      val message = pigeonVar_list[1] as String?
      return TelveVoError(errorType, message)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      errorType,
      message,
    )
  }
}
