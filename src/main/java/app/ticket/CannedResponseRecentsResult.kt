/*
 * Wraps recent canned responses and an optional error as a two-element list, with responses at
 * index 0.
 */
package app.ticket

data class CannedResponseRecentsResult(
  val responses: List<Any?>?,
  val error: TicketError?
) {
  fun toList(): List<Any?> {
    return listOf<Any?>(responses, error)
  }

  override fun toString(): String {
    return "RaldeVelConversationCannedResponseRecentsResult(responses=" + responses + ", error=" + error + ")"
  }

  companion object {
    fun fromList(pigeonVar_list: List<Any?>): CannedResponseRecentsResult {
      // A null response list stays null rather than becoming empty.
      val responses = pigeonVar_list[0] as List<Any?>?
      val error = pigeonVar_list[1] as TicketError?
      return CannedResponseRecentsResult(responses, error)
    }
  }
}
