package rensavel.user.flutter

/**
 * Maps each error kind to a fixed Int code from 0 to 3.
 */
enum class PGUserErrorType(val raw: Int) {
  NO_NETWORK(0),
  ACCESS_DENIED(1),
  APPLICATION(2),
  UNKNOWN(3);

  companion object {
    /**
     * Any code without a match, such as 4, returns null.
     */
    fun fromRaw(raw: Int): PGUserErrorType? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
