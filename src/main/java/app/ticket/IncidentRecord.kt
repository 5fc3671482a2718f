/*
 * Holds one incident as twenty-two fields and converts it to and from a positional list, with
 * fromList reading indices 0 to 21 in the exact order asList writes them. Nullable fields accept a
 * null element, but every other cast throws on null or a wrong type. A list shorter than
 * twenty-two throws at the first missing index. Adding a field means appending it at the same
 * position in both methods.
 */
package app.ticket

data class IncidentRecord(
    val id: Long,
    val subject: String,
    val dueBy: String? = null,
    val deleted: Boolean,
    val spam: Boolean,
    val isEscalated: Boolean,
    val priority: Priority,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val type: TicketType2,
    val humanDisplayId: String,
    val displayId: String,
    val closedAt: String? = null,
    val isEditable: Boolean,
    val urgency: ReducedPriority,
    val impact: ReducedPriority,
    val status: TicketStatus? = null,
    val requester: TicketRequester2? = null,
    val responder: TicketRequester2? = null,
    val group: TicketGroup? = null,
    val workspaceId: Long,
    val isArchived: Boolean? = null
) {
  companion object {
    fun fromList(pigeonVar_list: List<Any?>): IncidentRecord {
      val id = pigeonVar_list[0] as Long
      val subject = pigeonVar_list[1] as String
      // The due, created, updated and closed times stay as raw strings, because nothing here
      // parses them.
      val dueBy = pigeonVar_list[2] as String?
      val deleted = pigeonVar_list[3] as Boolean
      val spam = pigeonVar_list[4] as Boolean
      val isEscalated = pigeonVar_list[5] as Boolean
      // These elements must already be Priority, TicketType2 and ReducedPriority instances. The
      // cast converts nothing, so a raw integer throws.
      val priority = pigeonVar_list[6] as Priority
      val createdAt = pigeonVar_list[7] as String?
      val updatedAt = pigeonVar_list[8] as String?
      val type = pigeonVar_list[9] as TicketType2
      val humanDisplayId = pigeonVar_list[10] as String
      val displayId = pigeonVar_list[11] as String
      val closedAt = pigeonVar_list[12] as String?
      val isEditable = pigeonVar_list[13] as Boolean
      val urgency = pigeonVar_list[14] as ReducedPriority
      val impact = pigeonVar_list[15] as ReducedPriority
      // Status, requester, responder and group may each be null.
      val status = pigeonVar_list[16] as TicketStatus?
      val requester = pigeonVar_list[17] as TicketRequester2?
      val responder = pigeonVar_list[18] as TicketRequester2?
      val group = pigeonVar_list[19] as TicketGroup?
      val workspaceId = pigeonVar_list[20] as Long
      // isArchived is the last index and is nullable, so an absent value stays null rather than
      // false.
      val isArchived = pigeonVar_list[21] as Boolean?
      return IncidentRecord(id, subject, dueBy, deleted, spam, isEscalated, priority, createdAt, updatedAt, type, humanDisplayId, displayId, closedAt, isEditable, urgency, impact, status, requester, responder, group, workspaceId, isArchived)
    }
  }
  /**
   * Returns a new list on each call, in the order fromList expects, with nested objects placed as
   * they are.
   */
  fun asList(): List<Any?> {
    return listOf(
      id,
      subject,
      dueBy,
      deleted,
      spam,
      isEscalated,
      priority,
      createdAt,
      updatedAt,
      type,
      humanDisplayId,
      displayId,
      closedAt,
      isEditable,
      urgency,
      impact,
      status,
      requester,
      responder,
      group,
      workspaceId,
      isArchived,
    )
  }
  /**
   * Builds the text by concatenation, so null fields print as null.
   */
  override fun toString(): String {
    // Prints the prefix RaldeVel rather than the class name, so match logs against that prefix.
    return "RaldeVel(id=" + id + ", subject=" + subject + ", dueBy=" + dueBy + ", deleted=" + deleted + ", spam=" + spam +
      ", isEscalated=" + isEscalated + ", priority=" + priority + ", createdAt=" + createdAt + ", updatedAt=" + updatedAt +
      ", type=" + type + ", humanDisplayId=" + humanDisplayId + ", displayId=" + displayId + ", closedAt=" + closedAt +
      ", isEditable=" + isEditable + ", urgency=" + urgency + ", impact=" + impact + ", status=" + status +
      ", requester=" + requester + ", responder=" + responder + ", group=" + group + ", workspaceId=" + workspaceId +
      ", isArchived=" + isArchived + ")"
  }
}
