/*
 * Bulk action error case for one failure, holding a message and the failed item's id. toList
 * writes the message at index 0 and failedId at index 1, and fromList reads them back in that
 * order, so swapping either breaks decoding.
 */
package pigeon.change

data class ChangeBulkActionSingleFailedError (
  val message: String,
  val failedId: Long
): ChangeBulkActionError()
{
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): ChangeBulkActionSingleFailedError {
      val message = pigeonVar_list[0] as String
      val failedId = pigeonVar_list[1] as Long
      return ChangeBulkActionSingleFailedError(message, failedId)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      message,
      failedId,
    )
  }
  override fun toString(): String {
    return "NorveRioBulkActionSingleFailedError(message=$message, failedId=$failedId)"
  }
}
