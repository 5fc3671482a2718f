/*
 * Gives callers outside the data layer the approval list's paging source.
 */
package talnero.libraries.approval.lib.domain.interactor

import talnero.libraries.approval.lib.data.datasource.remote.paging.ApprovalListPagingSource

interface ApprovalInteractor {
    fun getApprovalListPagingSource(): ApprovalListPagingSource
}
