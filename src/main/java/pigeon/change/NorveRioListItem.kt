/*
 * Converts one change list item to and from a flat list for passing across a platform message
 * boundary. toList and the list property both emit the 28 fields in declaration order, and
 * fromList reads them back by index, so all three orderings must stay in step. Nested Requester2,
 * PGGroup and NorveRioStatus values are passed through unchanged rather than flattened.
 */
package pigeon.change

/**
 * Only id is required, and every other field defaults to null.
 */
data class NorveRioListItem (
  val id: Long,
  val agentId: Long? = null,
  val displayId: Long? = null,
  val humanDisplayId: String? = null,
  val requesterId: Long? = null,
  val risk: Long? = null,
  val approvalStatus: Long? = null,
  val changeWindowId: Long? = null,
  val groupId: Long? = null,
  val departmentId: Long? = null,
  val impact: Long? = null,
  val priority: Long? = null,
  val status: Long? = null,
  val createdAt: String? = null,
  val updatedAt: String? = null,
  val deleted: Boolean? = null,
  val changeType: Long? = null,
  val plannedStartDate: String? = null,
  val plannedEndDate: String? = null,
  val workspaceId: Long? = null,
  val subject: String? = null,
  val requester: Requester2? = null,
  val agent: Requester2? = null,
  val statusName: String? = null,
  val priorityName: String? = null,
  val impactName: String? = null,
  val group: PGGroup? = null,
  val changeStatus: NorveRioStatus? = null
)
{
  /**
   * Builds a new 28-element list each time it is read, with the same contents as toList. Adding a
   * field means adding it here, in toList, and in fromList at the matching index.
   */
  val list: List<Any?>
    get() {
      return listOf<Any?>(
        id,
        agentId,
        displayId,
        humanDisplayId,
        requesterId,
        risk,
        approvalStatus,
        changeWindowId,
        groupId,
        departmentId,
        impact,
        priority,
        status,
        createdAt,
        updatedAt,
        deleted,
        changeType,
        plannedStartDate,
        plannedEndDate,
        workspaceId,
        subject,
        requester,
        agent,
        statusName,
        priorityName,
        impactName,
        group,
        changeStatus
      )
    }
  companion object {
    /**
     * Expects at least 28 elements in toList order. A shorter list throws
     * IndexOutOfBoundsException, and an element of the wrong type throws ClassCastException.
     */
    fun fromList(pigeonVar_list: List<Any?>): NorveRioListItem {
      // This cast is non-null, so a null at index 0 throws here instead of producing an item
      // without an id.
      val id = pigeonVar_list[0] as Long
      // Every slot from index 1 onward may hold null, which leaves that field null as it would be
      // by default.
      val agentId = pigeonVar_list[1] as Long?
      val displayId = pigeonVar_list[2] as Long?
      val humanDisplayId = pigeonVar_list[3] as String?
      val requesterId = pigeonVar_list[4] as Long?
      val risk = pigeonVar_list[5] as Long?
      val approvalStatus = pigeonVar_list[6] as Long?
      val changeWindowId = pigeonVar_list[7] as Long?
      val groupId = pigeonVar_list[8] as Long?
      val departmentId = pigeonVar_list[9] as Long?
      val impact = pigeonVar_list[10] as Long?
      val priority = pigeonVar_list[11] as Long?
      val status = pigeonVar_list[12] as Long?
      val createdAt = pigeonVar_list[13] as String?
      val updatedAt = pigeonVar_list[14] as String?
      val deleted = pigeonVar_list[15] as Boolean?
      val changeType = pigeonVar_list[16] as Long?
      val plannedStartDate = pigeonVar_list[17] as String?
      val plannedEndDate = pigeonVar_list[18] as String?
      val workspaceId = pigeonVar_list[19] as Long?
      val subject = pigeonVar_list[20] as String?
      val requester = pigeonVar_list[21] as Requester2?
      val agent = pigeonVar_list[22] as Requester2?
      val statusName = pigeonVar_list[23] as String?
      val priorityName = pigeonVar_list[24] as String?
      val impactName = pigeonVar_list[25] as String?
      val group = pigeonVar_list[26] as PGGroup?
      val changeStatus = pigeonVar_list[27] as NorveRioStatus?
      return NorveRioListItem(id, agentId, displayId, humanDisplayId, requesterId, risk, approvalStatus, changeWindowId, groupId, departmentId, impact, priority, status, createdAt, updatedAt, deleted, changeType, plannedStartDate, plannedEndDate, workspaceId, subject, requester, agent, statusName, priorityName, impactName, group, changeStatus)
    }
  }
  /**
   * Returns a new list on each call, with the same elements in the same order as the list
   * property.
   */
  fun toList(): List<Any?> {
    return listOf(
      id,
      agentId,
      displayId,
      humanDisplayId,
      requesterId,
      risk,
      approvalStatus,
      changeWindowId,
      groupId,
      departmentId,
      impact,
      priority,
      status,
      createdAt,
      updatedAt,
      deleted,
      changeType,
      plannedStartDate,
      plannedEndDate,
      workspaceId,
      subject,
      requester,
      agent,
      statusName,
      priorityName,
      impactName,
      group,
      changeStatus,
    )
  }
}
