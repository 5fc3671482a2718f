/*
 * Holds either a list of changes or an error, and converts to and from a two-element list with
 * changes at index 0 and the error at index 1.
 */
package pigeon.change

data class NorveRioListResult (
  val changes: List<Any?>? = null,
  val error: NorveRioError? = null
)
 {
  companion object ChangeListResultCodec {
    fun fromList(pigeonVar_list: List<Any?>): NorveRioListResult
     {
      val changes = pigeonVar_list[0] as List<Any?>?
      val error = pigeonVar_list[1] as NorveRioError?
      return NorveRioListResult(changes, error)
    }
  }

  fun toList(): List<Any?>
   {
    return listOf<Any?>(
        changes,
        error,
    )
  }
}
