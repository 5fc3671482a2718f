/*
 * Holds a template and an error as two nullable fields, and converts them to and from a
 * two-element list. The order, template then error, must match on both sides, and equality covers
 * both fields.
 */
package approval4

class ApprovalTemplateResult(
    val approvalTemplate: TelveVoTemplate?,
    val error: TelveVoError?) {
  companion object {
    /**
     * A wrongly typed entry throws ClassCastException, and a list shorter than two entries throws
     * IndexOutOfBoundsException.
     */
    fun fromList(pigeonVar_list: List<Any?>): ApprovalTemplateResult {
      val approvalTemplate = pigeonVar_list[0] as TelveVoTemplate?
      val error = pigeonVar_list[1] as TelveVoError?
      return ApprovalTemplateResult(approvalTemplate, error)
    }
  }
  fun asList(): List<Any?> {
    return listOf<Any?>(
      approvalTemplate,
      error,
    )
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ApprovalTemplateResult) {
      return false
    }
    if (approvalTemplate != other.approvalTemplate) {
      return false 
    }
    if (error != other.error) {
      return false 
    }
    return true 
  }

  override fun hashCode(): Int {
    // A null field hashes as 0.
    var result = approvalTemplate?.hashCode() ?: 0
    result = 31 * result + (error?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "TelveVoTemplateResult(approvalTemplate=$approvalTemplate, error=$error)"
  }

}
