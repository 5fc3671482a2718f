package app.pigeon2

/**
 * response of add edit note
 *
 * Generated class from Pigeon that represents data sent in messages.
 */
data class PGAddEditNoteResult (
  val note: Note2? = null,
  val error: NoteError? = null
) {
  companion object {
    @Suppress("LocalVariableName")
    fun fromList(pigeonVar_list: List<Any?>): PGAddEditNoteResult {
      // Both entries may be null. A list with fewer than two entries throws.
      val note = pigeonVar_list[0] as Note2?
      val error = pigeonVar_list[1] as NoteError?
      return PGAddEditNoteResult(note, error)
    }
  }
  /**
   * Keep this order in step with the indexes in fromList.
   */
  fun toList(): List<Any?> {
    return listOf<Any?>(
      note,
      error,
    )
  }
}
