/*
 * Carries an untyped item list and an optional error, converted to and from a two-element list.
 */
package app.ticket

data class CannedResponseItemResult(
  val itemList: List<Any?>?,
  val error: TicketError?
) {
  fun toList(): List<Any?> {
    return listOf<Any?>(itemList, error)
  }

  override fun toString(): String {
    return "RaldeVelConversationCannedResponseItemResult(itemList=" + itemList + ", error=" + error + ")"
  }

  companion object {
    fun fromList(pigeonVar_list: List<Any?>): CannedResponseItemResult {
      // The items themselves are not cast, so their type is left to whoever reads them.
      val itemList = pigeonVar_list[0] as List<Any?>?
      val error = pigeonVar_list[1] as TicketError?
      return CannedResponseItemResult(itemList, error)
    }
  }
}
