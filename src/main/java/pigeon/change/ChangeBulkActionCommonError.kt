package pigeon.change

/**
 * One case of the sealed ChangeBulkActionError; toList stores the NorveRioError unconverted at
 * index 0.
 */
data class ChangeBulkActionCommonError (
  val norveRioError: NorveRioError
): ChangeBulkActionError()
{
  companion object {
    @Suppress("UNCHECKED_CAST")
    fun fromList(pigeonVar_list: List<Any?>): ChangeBulkActionCommonError {
      val norveRioError = pigeonVar_list[0] as NorveRioError
      return ChangeBulkActionCommonError(norveRioError)
    }
  }
  fun toList(): List<Any?> {
    return listOf(
      norveRioError,
    )
  }
  override fun toString(): String {
    return "NorveRioBulkActionCommonError(norveRioError=$norveRioError)"
  }
}
