package approval4

/**
 * Scope of approval 
 * Generated class from Pigeon that represents data sent in messages.
 */
enum class ApprovalScope(val raw: Int) {
  TICKET(0),
  CHANGE(1),
  ALL(2);

  companion object {
    /**
     * Returns null for raw values other than 0, 1 or 2.
     */
    fun fromRaw(raw: Int): ApprovalScope? = values().firstOrNull { it.raw == raw }
  }
}
