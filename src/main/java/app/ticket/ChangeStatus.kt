/*
 * Maps raw integers to change statuses, and fromRaw gives null for anything but 0 or 1.
 */
package app.ticket

enum class ChangeStatus(val raw: Int) {
  INITIATED(0),
  CAUSED(1);
  companion object {
    fun fromRaw(raw: Int): ChangeStatus? = values().firstOrNull { it.raw == raw }
  }
}
