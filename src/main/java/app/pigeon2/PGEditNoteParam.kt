package app.pigeon2

/**
 * payload to edit a note
 *
 * Generated class from Pigeon that represents data sent in messages.
 */
data class PGEditNoteParam (
  val attachments: List<Any?>? = null,
  val body: String
) {
  companion object {
    @Suppress("LocalVariableName")
    fun fromList(pigeonVar_list: List<Any?>): PGEditNoteParam {
      // attachments may be null. body at index 1 must be a non-null String, otherwise the cast
      // throws.
      val attachments = pigeonVar_list[0] as List<Any?>?
      val body = pigeonVar_list[1] as String
      return PGEditNoteParam(attachments, body)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      attachments,
      body,
    )
  }
}
