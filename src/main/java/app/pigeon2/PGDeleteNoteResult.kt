package app.pigeon2

/**
 * response of delete note
 *
 * Generated class from Pigeon that represents data sent in messages.
 */
data class PGDeleteNoteResult (
  val error: NoteError? = null
) {
  companion object {
    @Suppress("LocalVariableName")
    fun fromList(pigeonVar_list: List<Any?>): PGDeleteNoteResult {
      // A null error is allowed, but an empty list throws.
      val error = pigeonVar_list[0] as NoteError?
      return PGDeleteNoteResult(error)
    }
  }
  fun toList(): List<Any?> {
    return listOf<Any?>(
      error,
    )
  }
}
