package approval4

/**
 * Direction in which approvals in the list are sorted
 * Generated class from Pigeon that represents data sent in messages.
 */
enum class SortDirection(val raw: Int) {
  ASC(0),
  DESC(1);

  companion object {
    /**
     * Only 0 and 1 map to a direction; anything else gives null.
     */
    fun fromRaw(raw: Int): SortDirection? = values().firstOrNull { it.raw == raw }
  }
}
