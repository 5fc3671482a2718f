/*
 * Immutable planning field with attachments, identifiers and texts; freezeConfigId is its only
 * nullable property.
 */
package talnero.libraries.approval.lib.data.model

data class PlanningField(
    val attachments: List<ApprovalAttachment>,
    val id: Long,
    val freezeConfigId: Long?,
    val name: String,
    val label: String,
    val description: String
)
