/*
 * Immutable ticket snapshot holding identity, state flags, level enums, timestamps, and nullable
 * status, people and group references; requester and responder share one person type.
 */
package talnero.libraries.ticket.lib.data.model

import java.time.ZonedDateTime

/**
 * Creation and update times stay as plain strings, while due and closed times are zoned date-times
 * that may be null.
 */
data class Ticket2(
    val id: Long,
    val subject: String,
    val dueBy: ZonedDateTime?,
    val deleted: Boolean,
    val spam: Boolean,
    val isEscalated: Boolean,
    val priority: Priority,
    val createdAt: String,
    val updatedAt: String,
    val type: TicketType,
    val humanDisplayId: String,
    val displayId: String,
    val closedAt: ZonedDateTime?,
    val isEditable: Boolean,
    val urgency: Urgency,
    val impact: Impact,
    val status: Ticket2Status?,
    val requester: Ticket2Requester?,
    val responder: Ticket2Requester?,
    val group: Ticket2Group?,
    val workspaceId: Long,
    val isArchived: Boolean?,
) {

    /**
     * Codes rise with the level, from LOW as "1" to URGENT as "4".
     */
    enum class Priority(val value: String) {
        LOW("1"),
        MEDIUM("2"),
        HIGH("3"),
        URGENT("4"),
        CUSTOM(""),
    }

    enum class Urgency(val value: String) {
        LOW("1"),
        MEDIUM("2"),
        HIGH("3"),
        CUSTOM(""),
    }

    enum class Impact(val value: String) {
        LOW("1"),
        MEDIUM("2"),
        HIGH("3"),
        CUSTOM(""),
    }
}
