package approval4

/** Type of approval list, specifies type of items to be queried **/
/**
 * Generated class from Pigeon that represents data sent in messages.
 */
enum class ApprovalListType(val raw: Int) {
  TICKETS(0),
  CHANGES(1),
  UNKNOWN(2);

  companion object {
    /**
     * Unrecognised raw values yield null, not UNKNOWN; callers choose the fallback.
     */
    fun fromRaw(raw: Int): ApprovalListType? = values().firstOrNull { it.raw == raw }
  }
}
