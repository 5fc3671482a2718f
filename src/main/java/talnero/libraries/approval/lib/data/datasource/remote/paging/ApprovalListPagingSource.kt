/*
 * Lets Paging fetch approvals page by page from the remote datasource and resume a refresh near
 * where the user was.
 */
package talnero.libraries.approval.lib.data.datasource.remote.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import talnero.libraries.approval.lib.data.datasource.remote.ApprovalsRemoteDatasource
import talnero.libraries.approval.lib.data.model.ListApproval

/**
 * The approvals waiting for the current user, page by page (GET public/approvals.json?page=N).
 * Pages are keyed by 1-based page number; an empty page ends the list.
 */
class ApprovalListPagingSource(
    private val remoteDatasource: ApprovalsRemoteDatasource
) : PagingSource<Int, ListApproval>() {

    override fun getRefreshKey(state: PagingState<Int, ListApproval>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        // Recovers the anchor page's own key from its neighbours: a prevKey of 2 gives 3; with no
        // prevKey, a nextKey of 5 gives 4.
        return anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListApproval> {
        // A null key on the first load, or any key below INITIAL_PAGE, starts at INITIAL_PAGE.
        val page = maxOf(ApprovalListPagingSourceKt.INITIAL_PAGE, params.key ?: ApprovalListPagingSourceKt.INITIAL_PAGE)
        return try {
            val approvals = remoteDatasource.getApprovalList(page)
            LoadResult.Page(
                data = approvals,
                prevKey = if (page == ApprovalListPagingSourceKt.INITIAL_PAGE) null else page - 1,
                nextKey = if (approvals.isEmpty()) null else page + 1
            )
        } catch (e: Exception) {
            // A failed fetch becomes an Error result instead of propagating.
            LoadResult.Error(e)
        }
    }
}
