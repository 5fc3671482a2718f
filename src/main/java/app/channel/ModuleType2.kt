/*
 * Maps each module kind to the integer sent over channels.
 */
package app.channel

enum class ModuleType2(val raw: Int) {
  TICKET(0),
  CHANGE(1);

  companion object {
    fun ofRaw(raw: Int): ModuleType2? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
