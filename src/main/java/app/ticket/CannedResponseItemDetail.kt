/*
 * Holds a canned response with its text and HTML bodies, and converts it to and from a
 * seven-element list in constructor order.
 */
package app.ticket

data class CannedResponseItemDetail(
  val id: Long,
  val title: String,
  val folderId: Long,
  val workspaceId: Long,
  val content: String,
  val contentHtml: String,
  val attachments: List<Any?>?
) {
  /**
   * Index 4 is content and index 5 is contentHtml; both are non-null Strings, so fromList rejects
   * a list that lacks either.
   */
  fun toList(): List<Any?> {
    return listOf<Any?>(id, title, folderId, workspaceId, content, contentHtml,
        attachments)
  }

  override fun toString(): String {
    return "RaldeVelConversationCannedResponseItemDetail(id=" + id + ", title=" + title + ", folderId=" + folderId +
        ", workspaceId=" + workspaceId + ", content=" + content + ", contentHtml=" + contentHtml +
        ", attachments=" + attachments + ")"
  }

  companion object {
    /**
     * Only attachments may be null, and its elements are never cast, so their types pass through
     * unchecked.
     */
    fun fromList(pigeonVar_list: List<Any?>): CannedResponseItemDetail {
      val id = pigeonVar_list[0] as Long
      val title = pigeonVar_list[1] as String
      val folderId = pigeonVar_list[2] as Long
      val workspaceId = pigeonVar_list[3] as Long
      val content = pigeonVar_list[4] as String
      val contentHtml = pigeonVar_list[5] as String
      val attachments = pigeonVar_list[6] as List<Any?>?
      return CannedResponseItemDetail(id, title, folderId, workspaceId, content, contentHtml,
          attachments)
    }
  }
}
