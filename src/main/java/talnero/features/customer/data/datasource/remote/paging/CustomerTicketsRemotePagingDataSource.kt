package talnero.features.customer.data.datasource.remote.paging

import androidx.compose.runtime.internal.StabilityInferred
import androidx.paging.PagingSource
import androidx.paging.PagingState
import talnero.features.customer.data.datasource.remote.CustomerRemoteDataSource
import talnero.libraries.ticket.lib.data.model.Ticket2

/**
 * Loads one customer's tickets, keyed by 1-based page number, with a null key meaning page 1.
 */
@StabilityInferred(parameters = 1)
class CustomerTicketsRemotePagingDataSource(
    private val customerRemoteDataSource: CustomerRemoteDataSource,
    private val customerId: String,
) : PagingSource<Int, Ticket2>() {

    override fun getRefreshKey(state: PagingState<Int, Ticket2>): Int? {
        // Try to find the page key of the closest page to anchorPosition from
        // either the prevKey or the nextKey; you need to handle nullability
        // here.
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey null -> anchorPage is the initial page, so
        //    just return null.
        val anchorPosition = state.anchorPosition ?: return null
        val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
        // The anchor page's own number is one past its prevKey, so prevKey 2 reloads page 3.
        anchorPage.prevKey?.let { return it + 1 }
        // Reached only when prevKey is null, so nextKey 2 reloads page 1.
        return anchorPage.nextKey?.let { return it - 1 }
    }

    /**
     * Raises any key below 1 to 1, so -1 becomes 1.
     */
    private fun ensureValidKey(key: Int) = maxOf(1, key)

    private fun loadCustomerTicketListFailed(throwable: Exception): LoadResult.Error<Int, Ticket2> =
        LoadResult.Error(throwable)

    private fun loadCustomerTicketListSucceed(
        page: Int,
        data: List<Ticket2>,
    ): LoadResult.Page<Int, Ticket2> {
        // Set 'prevKey' and 'nextKey' to null if it's the first page or last page.
        // Otherwise, set 'prevKey' and 'nextKey'.
        return LoadResult.Page(
            data = data,
            prevKey = if (page == 1)
                null
            else
                ensureValidKey(page - 1)
                    .takeIf { it >= 1 },
            nextKey = if (data.isNotEmpty())
                page + 1
            else
                null
        )
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Ticket2> {
        val page = params.key ?: 1
        return try {
            val loadSize = params.loadSize
            val result = customerRemoteDataSource.getCustomerTicketList(
                customerId,
                loadSize,
                page,
            )
            loadCustomerTicketListSucceed(page, result)
        } catch (error: Exception) {
            loadCustomerTicketListFailed(error)
        }
    }
}
