/*
 * Turns the approval-list response into ListApproval items, giving each approval id-keyed maps of
 * the returned tickets and changes.
 */
package talnero.libraries.approval.lib.data.datasource.remote.mapper

import talnero.libraries.approval.lib.data.datasource.remote.model.ApprovalListResponseApiModel
import talnero.libraries.approval.lib.data.model.ListApproval

internal fun ApprovalListResponseApiModel.toDataModel(): List<ListApproval> {
    // associateBy keeps the last entry for a duplicate id; wrappers without a ticket or change are
    // skipped.
    val ticketMap = approvableTickets?.mapNotNull { it.ticket }?.associateBy { it.id } ?: mapOf()
    val changeMap =
        approvableItilChanges?.mapNotNull { it.change }?.associateBy { it.id } ?: mapOf()

    // Empty wrappers and approvals whose mapping returns null are dropped.
    val output = approvals
        ?.mapNotNull {
            it.approval
        }
        ?.mapNotNull {
            it.toDataModel(ticketMap, changeMap)
        } ?: listOf()
    return output
}
