package app.association

/** How an associated ticket relates to the item, as the ticket channel sends it. */
enum class AssociationType(val raw: Int) {
  INITIATED(0),
  CAUSED(1);

  companion object {
    fun fromRaw(raw: Int): AssociationType? = values().firstOrNull { it.raw == raw }
  }
}
