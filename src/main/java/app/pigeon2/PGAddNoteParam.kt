package app.pigeon2

/**
 * payload to add a note
 *
 * Generated class from Pigeon that represents data sent in messages.
 */
data class PGAddNoteParam (
  val attachments: List<Any?>? = null,
  val notifyEmails: List<String>,
  val body: String,
  val isPrivate: Boolean
) {
  companion object {
    @Suppress("LocalVariableName")
    fun fromList(pigeonVar_list: List<Any?>): PGAddNoteParam {
      // Only attachments may be null. A null or mistyped entry at index 1, 2 or 3 makes its cast
      // throw. The List<String> cast does not check element types.
      val attachments = pigeonVar_list[0] as List<Any?>?
      val notifyEmails = pigeonVar_list[1] as List<String>
      val body = pigeonVar_list[2] as String
      val isPrivate = pigeonVar_list[3] as Boolean
      return PGAddNoteParam(attachments, notifyEmails, body, isPrivate)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      attachments,
      notifyEmails,
      body,
      isPrivate,
    )
  }
}
