/*
 * Holds one canned-response folder and maps it to and from a five-element positional list.
 * fromList and asList share one order, so reordering one breaks the other.
 */
package app.ticket

data class CannedResponseFolder(
    val id: Long,
    val workspaceId: Long,
    val name: String,
    val responsesCount: Long,
    val type: String
) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): CannedResponseFolder {
      // Every element must be non-null, because a null fails its cast.
      val id = pigeonVar_list[0] as Long
      val workspaceId = pigeonVar_list[1] as Long
      val name = pigeonVar_list[2] as String
      val responsesCount = pigeonVar_list[3] as Long
      val type = pigeonVar_list[4] as String
      return CannedResponseFolder(id, workspaceId, name, responsesCount, type)
    }
  }
  fun asList(): List<Any?> {
    return listOf(
      id,
      workspaceId,
      name,
      responsesCount,
      type,
    )
  }
  override fun toString(): String {
    // Labels the field workspaceID, not workspaceId, so search logs for that spelling.
    return "RaldeVelConversationCannedResponseFolder(id=" + id + ", workspaceID=" + workspaceId + ", name=" + name +
      ", responsesCount=" + responsesCount + ", type=" + type + ")"
  }
}
