/*
 * Holds an edit to a change in which every field is optional and defaults to null, and converts it
 * to and from a flat list of 21 values. The field order differs from the create parameter (email
 * sits at index 2 here but at 17 there), so indexes from one class must not be used for the other.
 * In list form, an omitted argument and an explicit null both become null, so the two cannot be
 * told apart after conversion.
 */
package pigeon.change

data class PGEditChangeParam(
    val subject: String? = null,
    val description: String? = null,
    val email: String? = null,
    val agentId: Long? = null,
    val groupId: Long? = null,
    val status: Long? = null,
    val customFields: List<Any?>? = null,
    val departmentId: Long? = null,
    val brValidationExcludes: String? = null,
    val attachments: List<Any?>? = null,
    val changeType: Long? = null,
    val plannedStartDate: String? = null,
    val plannedEndDate: String? = null,
    val changeWindowId: Long? = null,
    val category: String? = null,
    val itemCategory: String? = null,
    val subCategory: String? = null,
    val risk: Long? = null,
    val impact: Long? = null,
    val priority: Long? = null,
    val plannedEffort: String? = null
) {
  /**
   * The list always has 21 entries, and nulls hold their places so positions stay fixed; for
   * example, PGEditChangeParam(status = 5) gives nulls at 0 to 4, 5L at index 5 and nulls after
   * it.
   */
  fun toList(): List<Any?> {
    return listOf<Any?>(
        subject,
        description,
        email,
        agentId,
        groupId,
        status,
        customFields,
        departmentId,
        brValidationExcludes,
        attachments,
        changeType,
        plannedStartDate,
        plannedEndDate,
        changeWindowId,
        category,
        itemCategory,
        subCategory,
        risk,
        impact,
        priority,
        plannedEffort,
    )
  }

  companion object {
    /**
     * The list needs at least 21 entries. Every cast is nullable, so null entries pass through,
     * but a wrong type, such as an Int where a Long is expected, throws. List casts are unchecked.
     */
    fun fromList(list: List<Any?>): PGEditChangeParam {
      val subject = list[0] as String?
      val description = list[1] as String?
      val email = list[2] as String?
      val agentId = list[3] as Long?
      val groupId = list[4] as Long?
      val status = list[5] as Long?
      val customFields = list[6] as List<Any?>?
      val departmentId = list[7] as Long?
      val brValidationExcludes = list[8] as String?
      val attachments = list[9] as List<Any?>?
      val changeType = list[10] as Long?
      val plannedStartDate = list[11] as String?
      val plannedEndDate = list[12] as String?
      val changeWindowId = list[13] as Long?
      val category = list[14] as String?
      val itemCategory = list[15] as String?
      val subCategory = list[16] as String?
      val risk = list[17] as Long?
      val impact = list[18] as Long?
      val priority = list[19] as Long?
      val plannedEffort = list[20] as String?
      return PGEditChangeParam(
          subject,
          description,
          email,
          agentId,
          groupId,
          status,
          customFields,
          departmentId,
          brValidationExcludes,
          attachments,
          changeType,
          plannedStartDate,
          plannedEndDate,
          changeWindowId,
          category,
          itemCategory,
          subCategory,
          risk,
          impact,
          priority,
          plannedEffort,
      )
    }
  }
}
