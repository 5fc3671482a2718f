/*
 * Lists error kinds, each with a fixed integer code.
 */
package app.ticket

enum class ErrorType(val raw: Int) {
  NO_NETWORK(0),
  ACCESS_DENIED(1),
  APPLICATION(2),
  UNKNOWN(3);

  companion object {
    /**
     * Unknown codes give null: fromRaw(2) is APPLICATION, and fromRaw(7) is null.
     */
    fun fromRaw(raw: Int): ErrorType? = values().firstOrNull { it.raw == raw }
  }
}
