/*
 * Carries an optional error kind and an optional message, encoded as the list [errorType,
 * message]. Both may be null.
 */
package rensavel.user.flutter

data class PGUserError (
  val errorType: PGUserErrorType? = null,
  val message: String? = null
)
{
  companion object {
    @Suppress("LocalVariableName")
    fun fromList(pigeonVar_list: List<Any?>): PGUserError {
      val errorType = pigeonVar_list[0] as PGUserErrorType?
      val message = pigeonVar_list[1] as String?
      return PGUserError(errorType, message)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      errorType,
      message,
    )
  }
}
