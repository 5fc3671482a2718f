/*
 * Maps raw integers to categories, and fromRaw gives null for any raw value but 0.
 */
package app.ticket

enum class ChangeCategory(val raw: Int) {
  CHANGES(0);
  companion object {
    fun fromRaw(raw: Int): ChangeCategory? = values().firstOrNull { it.raw == raw }
  }
}
