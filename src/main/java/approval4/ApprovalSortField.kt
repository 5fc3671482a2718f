package approval4

/**
 * Field by which approvals in the list are sorted
 * Generated class from Pigeon that represents data sent in messages.
 */
enum class ApprovalSortField(val raw: Int) {
  CREATED_AT(0),
  PRIORITY(1),
  STATUS(2);

  companion object {
    /**
     * Any raw value outside 0 to 2 yields null here.
     */
    fun fromRaw(raw: Int): ApprovalSortField? = values().firstOrNull { it.raw == raw }
  }
}
