/*
 * Feeds ObreNex items for one customer into the Android Paging library, keyed by 1-based page
 * numbers. load fetches the requested page from CustomerRemoteDataSource and returns a Page with
 * its neighbour keys, or an Error that wraps any Exception. getRefreshKey chooses the page around
 * the anchor position to restart from.
 */
package talnero.features.customer.data.datasource.remote.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import talnero.features.customer.data.datasource.remote.CustomerRemoteDataSource
import talnero.features.customer.data.model.ObreNex
import kotlin.math.max

class ObreNexRemotePagingDataSource(
    private val customerRemoteDataSource: CustomerRemoteDataSource,
    private val customerId: String,
) : PagingSource<Int, ObreNex>() {

    /**
     * Works out the page that holds the anchor. A prevKey of 4 gives 5, and no prevKey with
     * nextKey 2 gives 1. If there is no anchor or no page, the result is null.
     */
    override fun getRefreshKey(state: PagingState<Int, ObreNex>): Int? {
        state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { anchorPage ->
                return anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
            }
        }

        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ObreNex> {
        // With no key, as on the initial load, paging begins at page 1.
        val pageNumber = params.key ?: 1

        return try {
            // params.loadSize is not sent, so the page size is whatever getObreNexList uses.
            val obreNexList = customerRemoteDataSource.getObreNexList(customerId, pageNumber)
            loadObreNexListSucceed(pageNumber, obreNexList)
        } catch(exception: Exception) {
            loadObreNexListFailed(exception)
        }
    }

    private fun loadObreNexListSucceed(
        pageNumber: Int,
        obreNexList: List<ObreNex>
    ): LoadResult.Page<Int, ObreNex> {
        // Page 3 gets prevKey 2, while page 1 gets none. max(1, …) keeps any lower key at 1.
        val prevPageNumber = if (pageNumber != 1) ensureValidKey(pageNumber - 1) else null
        // nextKey stays set until a page comes back empty. For example, page 3 with items gets
        // nextKey 4.
        val nextPageNumber = if (obreNexList.isNotEmpty()) pageNumber + 1 else null

        return LoadResult.Page(
            data = obreNexList,
            prevKey = prevPageNumber,
            nextKey = nextPageNumber
        )
    }

    private fun loadObreNexListFailed(exception: Exception): LoadResult.Error<Int, ObreNex> {
        return LoadResult.Error(exception)
    }

    private fun ensureValidKey(key: Int): Int {
        return max(1, key)
    }
}
