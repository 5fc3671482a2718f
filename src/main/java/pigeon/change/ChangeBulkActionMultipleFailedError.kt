/*
 * Bulk action error case that reports only how many items failed. The count is stored as a Long at
 * list index 0, and fromList and toList mirror each other.
 */
package pigeon.change

data class ChangeBulkActionMultipleFailedError (
  val count: Long
): ChangeBulkActionError()
{
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): ChangeBulkActionMultipleFailedError {
      val count = pigeonVar_list[0] as Long
      return ChangeBulkActionMultipleFailedError(count)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      count,
    )
  }
  override fun toString(): String {
    return "NorveRioBulkActionMultipleFailedError(count=$count)"
  }
}
