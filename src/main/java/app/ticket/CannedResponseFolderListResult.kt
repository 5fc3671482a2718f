/*
 * Carries either a folder list or a TicketError as a two-element list. Both fields default to
 * null, and neither cast rejects null.
 */
package app.ticket

data class CannedResponseFolderListResult(
    val folderList: List<Any?>? = null,
    val error: TicketError? = null
) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): CannedResponseFolderListResult {
      // The cast checks only that this is a list, so its elements stay untyped.
      val folderList = pigeonVar_list[0] as List<Any?>?
      val error = pigeonVar_list[1] as TicketError?
      return CannedResponseFolderListResult(folderList, error)
    }
  }
  fun asList(): List<Any?> {
    return listOf(
      folderList,
      error,
    )
  }
  override fun toString(): String {
    return "RaldeVelConversationCannedResponseFolderListResult(folderList=" + folderList + ", error=" + error + ")"
  }
}
