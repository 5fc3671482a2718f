/*
 * Pairs an optional item detail with an optional error in a two-element list; both may be null at
 * once.
 */
package app.ticket

data class CannedResponseItemDetailResult(
  val itemDetail: CannedResponseItemDetail?,
  val error: TicketError?
) {
  fun toList(): List<Any?> {
    return listOf<Any?>(itemDetail, error)
  }

  override fun toString(): String {
    return "RaldeVelConversationCannedResponseItemDetailResult(itemDetail=" + itemDetail + ", error=" + error + ")"
  }

  companion object {
    /**
     * Index 0 must hold a CannedResponseItemDetail object, not its list form, or the cast throws.
     */
    fun fromList(pigeonVar_list: List<Any?>): CannedResponseItemDetailResult {
      val itemDetail = pigeonVar_list[0] as CannedResponseItemDetail?
      val error = pigeonVar_list[1] as TicketError?
      return CannedResponseItemDetailResult(itemDetail, error)
    }
  }
}
