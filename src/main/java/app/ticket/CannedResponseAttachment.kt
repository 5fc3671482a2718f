/*
 * Holds one canned-response attachment and converts it to and from a five-element list. fromList
 * reads indices 0 to 4 in the order asList writes them, so a round trip gives an equal object.
 */
package app.ticket

data class CannedResponseAttachment(
    val id: Long,
    val name: String,
    val attachmentUrl: String,
    val contentType: String,
    val size: Long
) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): CannedResponseAttachment {
      // An Int element fails the Long cast, and a shorter list throws.
      val id = pigeonVar_list[0] as Long
      val name = pigeonVar_list[1] as String
      val attachmentUrl = pigeonVar_list[2] as String
      val contentType = pigeonVar_list[3] as String
      val size = pigeonVar_list[4] as Long
      return CannedResponseAttachment(id, name, attachmentUrl, contentType, size)
    }
  }
  fun asList(): List<Any?> {
    return listOf(
      id,
      name,
      attachmentUrl,
      contentType,
      size,
    )
  }
  override fun toString(): String {
    return "RaldeVelConversationCannedResponseAttachment(id=" + id + ", name=" + name + ", attachmentUrl=" + attachmentUrl +
      ", contentType=" + contentType + ", size=" + size + ")"
  }
}
