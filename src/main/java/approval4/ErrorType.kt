package approval4

/**
 * Error type enum
 *
 * Generated class from Pigeon that represents data sent in messages.
 */
enum class ErrorType(val raw: Int) {
  NO_NETWORK(0),
  ACCESS_DENIED(1),
  APPLICATION(2),
  UNKNOWN(3);

  companion object {
    /**
     * Returns null for any raw value outside 0 to 3.
     */
    fun fromRaw(raw: Int): ErrorType? = values().firstOrNull { it.raw == raw }
  }
}
