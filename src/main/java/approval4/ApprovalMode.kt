/*
 * Pairs each approval mode with an integer code for lookup.
 */
package approval4

enum class ApprovalMode(val raw: Int) {
  EVERYONE(0),
  ANY_ONE(1),
  MAJORITY(2),
  FIRST_RESPONDER(3);

  companion object {
    /**
     * Returns null for any unmatched code.
     */
    fun fromRaw(raw: Int): ApprovalMode? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
