/*
 * Describes an error by kind and message, both optional, as a two-element list.
 */
package app.ticket

data class TicketError(
  val errorType: ErrorType?,
  val message: String?
) {
  /**
   * This stores the ErrorType itself, not its raw code, so fromList expects the enum object at
   * index 0.
   */
  fun toList(): List<Any?> {
    return listOf<Any?>(errorType, message)
  }

  override fun toString(): String {
    return "RaldeVelError(errorType=" + errorType + ", message=" + message + ")"
  }

  companion object {
    fun fromList(pigeonVar_list: List<Any?>): TicketError {
      val errorType = pigeonVar_list[0] as ErrorType?
      val message = pigeonVar_list[1] as String?
      return TicketError(errorType, message)
    }
  }
}
