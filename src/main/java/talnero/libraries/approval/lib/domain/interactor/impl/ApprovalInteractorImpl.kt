/*
 * Exposes the approval list paging source by delegating straight to the repository, adding no
 * transformation of its own.
 */
package talnero.libraries.approval.lib.domain.interactor.impl

import talnero.libraries.approval.lib.data.datasource.remote.paging.ApprovalListPagingSource
import talnero.libraries.approval.lib.data.repository.ApprovalRepository
import talnero.libraries.approval.lib.domain.interactor.ApprovalInteractor

class ApprovalInteractorImpl(private val approvalRepository: ApprovalRepository) : ApprovalInteractor {
    override fun getApprovalListPagingSource(): ApprovalListPagingSource = approvalRepository.getApprovalListPagingSource()
}
