/*
 * Outcome of a bulk action that holds an optional ChangeBulkActionError. The error object goes
 * into the list as it is, and fromList casts index 0 back, passing null through unchanged.
 */
package pigeon.change

data class ChangeBulkActionsResult (
  val error: ChangeBulkActionError? = null
)
{
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): ChangeBulkActionsResult {
      val error = pigeonVar_list[0] as ChangeBulkActionError?
      return ChangeBulkActionsResult(error)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      error,
    )
  }
  override fun toString(): String {
    return "NorveRioBulkActionsResult(error=$error)"
  }
}
