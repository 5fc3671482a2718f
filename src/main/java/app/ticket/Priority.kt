package app.ticket

/** 5-level priority, including urgent and custom. */
enum class Priority(val raw: Int) {
  LOW(0),
  MEDIUM(1),
  HIGH(2),
  URGENT(3),
  CUSTOM(4);

  companion object {
    /**
     * Returns null for unknown raw values; CUSTOM is 4 here, 3 in ReducedPriority.
     */
    fun fromRaw(raw: Int): Priority? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
