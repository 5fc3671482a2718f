/*
 * Maps integer codes to content kinds; fromRaw returns null for unknown codes.
 */
package app.pigeon

enum class ContentKind(val raw: Int) {
  TICKET(0),
  CONVERSATION(1),
  RESOLUTION_NOTES(2),
  APPROVAL_NOTE(3),
  TICKET_SUMMARY(4);

  companion object {
    fun fromRaw(raw: Int): ContentKind? = values().firstOrNull { it.raw == raw }
  }
}
