/*
 * Pairs each tab with an integer code.
 */
package approval4

enum class ApprovalTab(val raw: Int) {
  PENDING(0),
  HISTORIC(1);

  companion object {
    /**
     * Unknown codes yield null.
     */
    fun fromRaw(raw: Int): ApprovalTab? {
      return values().firstOrNull { it.raw == raw }
    }
  }
}
