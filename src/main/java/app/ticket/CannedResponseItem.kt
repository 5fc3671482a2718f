/*
 * Holds a canned response summary and flattens it to a six-element positional list and back, so it
 * can travel as plain values.
 */
package app.ticket

data class CannedResponseItem(
  val id: Long,
  val title: String,
  val folderId: Long,
  val workspaceId: Long,
  val hasValidationErrors: Boolean,
  val attachments: List<Any?>?
) {
  /**
   * The order here fixes each field's index, and fromList reads the same positions, so change both
   * together.
   */
  fun toList(): List<Any?> {
    return listOf<Any?>(id, title, folderId, workspaceId, hasValidationErrors,
        attachments)
  }

  override fun toString(): String {
    return "RaldeVelConversationCannedResponseItem(id=" + id + ", title=" + title + ", folderId=" + folderId +
        ", workspaceId=" + workspaceId + ", hasValidationErrors=" + hasValidationErrors +
        ", attachments=" + attachments + ")"
  }

  companion object {
    /**
     * Throws on a short list or on a null or mistyped element, for example an Int at index 0.
     */
    fun fromList(pigeonVar_list: List<Any?>): CannedResponseItem {
      val id = pigeonVar_list[0] as Long
      val title = pigeonVar_list[1] as String
      val folderId = pigeonVar_list[2] as Long
      val workspaceId = pigeonVar_list[3] as Long
      val hasValidationErrors = pigeonVar_list[4] as Boolean
      val attachments = pigeonVar_list[5] as List<Any?>?
      return CannedResponseItem(id, title, folderId, workspaceId, hasValidationErrors,
          attachments)
    }
  }
}
