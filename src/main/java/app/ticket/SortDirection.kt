/*
 * Maps integer codes to sort directions.
 */
package app.ticket

/** Sort ordering direction. */
enum class SortDirection(val raw: Int) {
  ASC(0),
  DESC(1);

  companion object {
    fun fromRaw(raw: Int): SortDirection? {
      // Unknown codes yield null.
      return values().firstOrNull { it.raw == raw }
    }
  }
}
