package app.ticket

/** 4-level priority without an `urgent` level. */
enum class ReducedPriority(val raw: Int) {
  LOW(0),
  MEDIUM(1),
  HIGH(2),
  CUSTOM(3);

  companion object {
    /**
     * Returns null above 3; raw 3 means CUSTOM here but URGENT in Priority.
     */
    fun fromRaw(raw: Int): ReducedPriority? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
