/*
 * Implements ApprovalRepository by passing each call straight to ApprovalsRemoteDatasource; it
 * adds no mapping or error handling, so datasource exceptions reach callers unchanged.
 */
package talnero.libraries.approval.lib.data.repository.impl

import talnero.libraries.approval.lib.data.datasource.remote.ApprovalsRemoteDatasource
import talnero.libraries.approval.lib.data.datasource.remote.paging.ApprovalListPagingSource
import talnero.libraries.approval.lib.data.model.ApprovalModuleType
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus
import talnero.libraries.approval.lib.data.repository.ApprovalRepository

/**
 * Approvals are not cached: every list page and every update goes to the server.
 */
class ApprovalRepositoryImpl(
    private val approvalsRemoteDatasource: ApprovalsRemoteDatasource
) : ApprovalRepository {

    /**
     * Builds a new source on each call, as Paging needs a fresh PagingSource after every
     * invalidation.
     */
    override fun getApprovalListPagingSource() = ApprovalListPagingSource(approvalsRemoteDatasource)

    override suspend fun updateApproval(id: Long, status: UpdateApprovalStatus, comment: String?) =
        approvalsRemoteDatasource.updateApproval(id, status, comment)

    override suspend fun getApprovalDetail(token: String) = approvalsRemoteDatasource.getApprovalDetail(token)

    /**
     * Served by the datasource's getApprovalDetailApprovals, passing id and type through.
     */
    override suspend fun getModuleApprovals(id: Long, type: ApprovalModuleType) =
        approvalsRemoteDatasource.getApprovalDetailApprovals(id, type)
}
