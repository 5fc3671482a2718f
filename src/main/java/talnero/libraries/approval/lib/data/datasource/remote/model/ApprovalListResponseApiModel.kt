/*
 * Kotlinx-serializable approval list response holding three nullable lists: approvable tickets,
 * approvable changes and approvals; each may be null.
 */
package talnero.libraries.approval.lib.data.datasource.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class ApprovalListResponseApiModel(
    val approvableTickets: List<TicketApprovableHolderApiModel>?,
    val approvableItilChanges: List<ChangeApprovableHolderApiModel>?,
    val approvals: List<ApprovalHolderApiModel>?
)
