/*
 * Declares the approval operations the domain layer uses: list paging, status updates with an
 * optional comment, detail lookup and a module's approvals.
 */
package talnero.libraries.approval.lib.data.repository

import talnero.libraries.approval.lib.data.datasource.remote.paging.ApprovalListPagingSource
import talnero.libraries.approval.lib.data.model.ApprovalDetail
import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import talnero.libraries.approval.lib.data.model.ModuleApprovals
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus

interface ApprovalRepository {
    fun getApprovalListPagingSource(): ApprovalListPagingSource

    suspend fun updateApproval(id: Long, status: UpdateApprovalStatus, comment: String?)

    /**
     * Keyed by a token string, not by the numeric approval id.
     */
    suspend fun getApprovalDetail(token: String): ApprovalDetail

    suspend fun getModuleApprovals(id: Long, type: ApprovalModuleType): ModuleApprovals
}
