/*
 * Wraps an account response, an error, or neither, as the two-slot list [response, error]. Both
 * slots may be null together.
 */
package rensavel.user.flutter

data class PGRequesterBootstrapAccountResult (
  val response: PGRequesterBootstrapAccount? = null,
  val error: PGUserError? = null
)
{
  companion object {
    @Suppress("LocalVariableName")
    fun fromList(pigeonVar_list: List<Any?>): PGRequesterBootstrapAccountResult {
      // Index 0 must already be a PGRequesterBootstrapAccount object, not its list form, or the
      // cast fails.
      val response = pigeonVar_list[0] as PGRequesterBootstrapAccount?
      val error = pigeonVar_list[1] as PGUserError?
      return PGRequesterBootstrapAccountResult(response, error)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      response,
      error,
    )
  }
}
