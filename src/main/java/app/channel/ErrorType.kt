package app.channel

/**
 * ErrorType
 * @param raw The raw value.
 */
enum class ErrorType(val raw: Int) {
  NO_NETWORK(0),
  ACCESS_DENIED(1),
  APPLICATION(2),
  UNKNOWN(3);

  companion object {
    /**
     * Returns null when no constant has this raw value.
     */
    fun ofRaw(raw: Int): ErrorType? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
