/*
 * Pages one customer's archived Ticket2 list from CustomerRemoteDataSource into the Android Paging
 * library, using 1-based page numbers as keys. load asks for page params.key with params.loadSize
 * items and wraps the list in a Page with its neighbour keys, or turns any Exception into an Error
 * result. getRefreshKey picks the page to restart from after an invalidation.
 */
package talnero.features.customer.data.datasource.remote.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import talnero.features.customer.data.datasource.remote.CustomerRemoteDataSource
import talnero.libraries.ticket.lib.data.model.Ticket2
import kotlin.math.max

class CustomerArchivedTicketsRemotePagingDataSource(
    private val customerRemoteDataSource: CustomerRemoteDataSource,
    private val customerId: String,
) : PagingSource<Int, Ticket2>() {

    /**
     * Takes the page closest to the anchor. A prevKey of 2 gives 3, and a first page with only
     * nextKey 2 gives 1. With no anchor or page the result is null.
     */
    override fun getRefreshKey(state: PagingState<Int, Ticket2>): Int? {
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                return anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }

        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Ticket2> {
        // The first load has no key, so it starts at page 1.
        val pageNumber = params.key ?: 1

        return try {
            val customerArchivedTicketList = customerRemoteDataSource.getCustomerArchivedTicketList(
                customerId = customerId,
                pageSize = params.loadSize,
                page = pageNumber
            )
            loadCustomerArchivedTicketListSucceed(pageNumber, customerArchivedTicketList)
        } catch(exception: Exception) {
            loadCustomerArchivedTicketListFailed(exception)
        }
    }

    private fun loadCustomerArchivedTicketListSucceed(
        pageNumber: Int,
        customerArchivedTicketList: List<Ticket2>
    ): LoadResult.Page<Int, Ticket2> {
        // Page 1 has no previous page. Any other page's previous key is clamped to at least 1, so
        // 0 or a negative number gives 1.
        val prevPageNumber = if (pageNumber != 1) ensureValidKey(pageNumber - 1) else null
        // An empty list ends paging. A non-empty list always offers the next page, so one more
        // request that comes back empty marks the end.
        val nextPageNumber = if (customerArchivedTicketList.isNotEmpty()) pageNumber + 1 else null

        return LoadResult.Page(
            data = customerArchivedTicketList,
            prevKey = prevPageNumber,
            nextKey = nextPageNumber
        )
    }

    private fun loadCustomerArchivedTicketListFailed(exception: Exception): LoadResult.Error<Int, Ticket2> {
        return LoadResult.Error(exception)
    }

    private fun ensureValidKey(key: Int): Int {
        return max(1, key)
    }
}
