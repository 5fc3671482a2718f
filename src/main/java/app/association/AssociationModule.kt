package app.association

/** The module whose item tickets are associated with, as the ticket channel sends it. */
enum class AssociationModule(val raw: Int) {
  CHANGES(0);

  companion object {
    fun fromRaw(raw: Int): AssociationModule? = values().firstOrNull { it.raw == raw }
  }
}
