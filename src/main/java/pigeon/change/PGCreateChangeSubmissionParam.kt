/*
 * Holds the values needed to create a change submission and converts them to and from a flat
 * positional list. toList writes the 24 fields in constructor order and fromList reads them back
 * by index, so both must follow the same order. A round trip through toList and then fromList
 * gives an equal object. Adding, removing or moving a field means changing the constructor, toList
 * and fromList together.
 */
package pigeon.change

data class PGCreateChangeSubmissionParam(
    val subject: String,
    val description: String,
    val status: Long,
    val priority: Long,
    val changeType: Long,
    val risk: Long,
    val impact: Long,
    val workspaceId: Long?,
    val departmentId: Long?,
    val agentId: Long?,
    val groupId: Long?,
    val plannedStartDate: String?,
    val plannedEndDate: String?,
    val changeWindowId: Long?,
    val assets: List<Any?>?,
    val customFields: List<Any?>?,
    val planningFields: List<Any?>?,
    val email: String,
    val attachments: List<Any?>?,
    val category: String?,
    val itemCategory: String?,
    val subCategory: String?,
    val plannedEffort: String?,
    val brValidationExcludes: String?
) {
  /**
   * Each value's index equals its constructor position, so email lands at index 17 and
   * brValidationExcludes at index 23.
   */
  fun toList(): List<Any?> {
    return listOf<Any?>(
        subject,
        description,
        status,
        priority,
        changeType,
        risk,
        impact,
        workspaceId,
        departmentId,
        agentId,
        groupId,
        plannedStartDate,
        plannedEndDate,
        changeWindowId,
        assets,
        customFields,
        planningFields,
        email,
        attachments,
        category,
        itemCategory,
        subCategory,
        plannedEffort,
        brValidationExcludes,
    )
  }

  companion object {
    /**
     * The list must have at least 24 entries or indexing throws IndexOutOfBoundsException, and any
     * extra entries are ignored. A value of the wrong type, or null for subject, description,
     * email or the five Long codes, makes the cast throw.
     */
    fun fromList(list: List<Any?>): PGCreateChangeSubmissionParam {
      val subject = list[0] as String
      val description = list[1] as String
      // The cast needs a boxed Long: an Int such as 3 fails even though it fits, because a cast
      // does no numeric widening.
      val status = list[2] as Long
      val priority = list[3] as Long
      val changeType = list[4] as Long
      val risk = list[5] as Long
      val impact = list[6] as Long
      // The fields from here on, apart from email, accept null and pass it through unchanged.
      val workspaceId = list[7] as Long?
      val departmentId = list[8] as Long?
      val agentId = list[9] as Long?
      val groupId = list[10] as Long?
      val plannedStartDate = list[11] as String?
      val plannedEndDate = list[12] as String?
      val changeWindowId = list[13] as Long?
      val assets = list[14] as List<Any?>?
      val customFields = list[15] as List<Any?>?
      val planningFields = list[16] as List<Any?>?
      val email = list[17] as String
      // List casts like this one are unchecked, so element types are not verified here and a wrong
      // element type only fails where it is later read.
      val attachments = list[18] as List<Any?>?
      val category = list[19] as String?
      val itemCategory = list[20] as String?
      val subCategory = list[21] as String?
      val plannedEffort = list[22] as String?
      val brValidationExcludes = list[23] as String?
      return PGCreateChangeSubmissionParam(
          subject,
          description,
          status,
          priority,
          changeType,
          risk,
          impact,
          workspaceId,
          departmentId,
          agentId,
          groupId,
          plannedStartDate,
          plannedEndDate,
          changeWindowId,
          assets,
          customFields,
          planningFields,
          email,
          attachments,
          category,
          itemCategory,
          subCategory,
          plannedEffort,
          brValidationExcludes,
      )
    }
  }
}
