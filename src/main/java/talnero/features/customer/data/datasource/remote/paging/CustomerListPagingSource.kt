package talnero.features.customer.data.datasource.remote.paging

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingSource
import androidx.paging.PagingState
import talnero.features.customer.data.datasource.remote.CustomerRemoteDataSource
import talnero.features.customer.data.model.Customer
import talnero.features.customer.data.model.CustomerFilter

/**
 * Pages are keyed by 1-based page number, and a null key means the first page.
 */
@StabilityInferred(parameters = 1)
class CustomerListPagingSource(
    private val filter: CustomerFilter,
    private val remoteDataSource: CustomerRemoteDataSource
) :
    PagingSource<Int, Customer>() {

    override fun getRefreshKey(state: PagingState<Int, Customer>): Int? {
        // Try to find the page key of the closest page to anchorPosition from
        // either the prevKey or the nextKey; you need to handle nullability
        // here.
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        // prevKey + 1 is the anchor page's own number, so prevKey 3 reloads page 4.
        anchorPage.prevKey?.let { return it + 1 }
        // With no prevKey, nextKey - 1 recovers the same page, so nextKey 5 reloads page 4.
        return anchorPage.nextKey?.let { return it - 1 }
    }

    /**
     * Clamps keys below 1 up to 1, so 0 becomes 1.
     */
    private fun ensureValidKey(key: Int) = maxOf(1, key)

    private suspend fun loadCustomerData(loadSize: Int, page: Int) =
        remoteDataSource.getCustomerList(filter, loadSize, page)

    private fun loadCustomerDataFailure(e: Exception) = LoadResult.Error<Int, Customer>(e)

    private fun loadCustomerDataSuccess(page: Int, list: List<Customer>): LoadResult.Page<Int, Customer> {
        // Set 'prevKey' and 'nextKey' to null if it's the first page or last page.
        // Otherwise, set 'prevKey' and 'nextKey'.
        return LoadResult.Page(
            data = list,
            prevKey = if (page == 1)
                null
            else
                ensureValidKey(page - 1)
                    .takeIf { it >= 1 },
            nextKey = if (list.isNotEmpty())
                page + 1
            else
                null
        )
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Customer> {
        // The initial load has no key, so it starts at page 1.
        val page = params.key ?: 1
        return try {
            val loadSize = params.loadSize
            val result = loadCustomerData(loadSize, page)
            loadCustomerDataSuccess(page, result)
        } catch (e: Exception) {
            loadCustomerDataFailure(e)
        }
    }
}
