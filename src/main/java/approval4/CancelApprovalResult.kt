/*
 * Wraps a single optional error, converts it to and from a one-element list, and compares results
 * by that error.
 */
package approval4

class CancelApprovalResult(
    val error: TelveVoError?) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): CancelApprovalResult {
      // A null entry gives a result with a null error, and an empty list throws at index 0.
      val error = pigeonVar_list[0] as TelveVoError?
      return CancelApprovalResult(error)
    }
  }
  fun asList(): List<Any?> {
    return listOf<Any?>(
      error,
    )
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is CancelApprovalResult) {
      return false
    }
    if (error != other.error) {
      return false 
    }
    return true 
  }

  override fun hashCode(): Int {
    // With only one field, its hash is used directly, or 0 when it is null.
    return error?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "PGCancelApprovalResult(error=$error)"
  }

}
