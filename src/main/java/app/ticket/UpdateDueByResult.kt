package app.ticket

/** Result of a due-by update; `error` is null on success. */
data class UpdateDueByResult (
  val error: TicketError? = null
)
{
  fun toList(): List<Any?> {
    return listOf<Any?>(
      error,
    )
  }
  override fun toString(): String {
    return "PGUpdateDueByResult(error=$error" + ")"
  }
  companion object {
    /**
     * A null in slot 0 decodes to the success result; an empty list throws.
     */
    fun decode(pigeonVar_list: List<Any?>): UpdateDueByResult {
      val error = pigeonVar_list[0] as TicketError?
      return UpdateDueByResult(error)
    }
  }
}
