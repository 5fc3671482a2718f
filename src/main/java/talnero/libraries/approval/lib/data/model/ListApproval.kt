/*
 * Represents one approval list entry, pairing its metadata, nullable timestamps and token string
 * with the summarised approvable.
 */
package talnero.libraries.approval.lib.data.model

import java.time.ZonedDateTime

data class ListApproval(
    val id: Long,
    val approvableType: ApprovalModuleType,
    val createdAt: ZonedDateTime?,
    val updatedAt: ZonedDateTime?,
    val member: ApprovalRequester?, // Requester
    val jwtToken: String,
    val approvable: ListApprovable,
)
