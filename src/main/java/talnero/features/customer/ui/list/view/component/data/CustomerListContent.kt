/*
 * Renders a paged customer list inside a pull-to-refresh box and picks what the LazyColumn shows
 * from the paging refresh load state. It shows customer rows when loaded with items, a full-height
 * empty message when loaded with none, an error item with retry on failure, and nothing while
 * loading. Pulling down and pressing retry on the error item both call refresh on the same
 * LazyPagingItems, which moves the state back through Loading.
 */
package talnero.features.customer.ui.list.view.component.data

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import customer.list2.CustomerUIModel
import errors.ErrorMapper
import app.ui.error.ErrorItem
import com.talnero.helpdesk.R.string as CoreRString
import theme.AppTheme

/**
 * Fixed item keys give the single empty entry and the single error entry stable identities in the
 * LazyColumn.
 */
private const val CUSTOMER_LIST_EMPTY_KEY = "CUSTOMER_LIST_EMPTY_KEY"
private const val CUSTOMER_LIST_ERROR_KEY = "CUSTOMER_LIST_ERROR_KEY"

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun CustomerListContent(
  contentPadding: PaddingValues,
  customers: LazyPagingItems<CustomerUIModel>,
  isSelecting: Boolean,
  selectedCustomers: Set<CustomerUIModel>,
  onItemClick: (CustomerUIModel) -> Unit,
  onItemLongClick: (CustomerUIModel) -> Unit,
) {
  // Only the refresh state is inspected, so append or prepend failures at the list's ends do not
  // replace the whole list with the error item.
  val loadState = customers.loadState.refresh

  val isRefreshing: Boolean = loadState == LoadState.Loading
  // The indicator spins while refresh is Loading, and a pull calls customers.refresh() to reload
  // the paged data.
  val pullRefreshState = rememberPullRefreshState(isRefreshing, onRefresh = {
    customers.refresh()
  })

  Box(
    modifier = Modifier
      .pullRefresh(pullRefreshState)
      .fillMaxSize()
      .padding(contentPadding),
    contentAlignment = Alignment.TopStart,
  ) {
    LazyColumn(
      contentPadding = PaddingValues(vertical = 6.dp)
    ) {
      when (loadState) {
        is LoadState.NotLoading -> {
          if (customers.itemCount > 0) {
            customerListDataUi(
              customers,
              isSelecting,
              selectedCustomers,
              onRetryClick = { customers.retry() },
              onItemClick = { item -> onItemClick(item) },
              onItemLongClick = { item -> onItemLongClick(item) },
            )
          }
          else {
            customerListEmptyUi()
          }
        }

        is LoadState.Error -> {
          customerListErrorUi(loadState, customers)
        }

        // The pull-refresh indicator covers the loading state
        is LoadState.Loading -> {}
      }
    }
    // Because it is placed after the LazyColumn in the Box, the indicator is drawn on top of the
    // list, centred at the top.
    PullRefreshIndicator(
      isRefreshing,
      pullRefreshState,
      Modifier.align(Alignment.TopCenter),
      contentColor = AppTheme.colors.surface.primary
    )
  }
}

/**
 * fillParentMaxSize makes the empty message fill the list's viewport rather than wrap its content.
 */
private fun LazyListScope.customerListEmptyUi() {
  item(CUSTOMER_LIST_EMPTY_KEY) {
    EmptyBoxContent(modifier = Modifier.fillParentMaxSize(), message = CoreRString.empty_customer_list)
  }
}

private fun LazyListScope.customerListErrorUi(e: LoadState.Error, lazyPagingItems: LazyPagingItems<CustomerUIModel>) {
  // The error is mapped once per call, outside the item lambda, and the retry button reloads
  // through refresh rather than retry.
  val errorUIModel = ErrorMapper.map(e.error as Exception)

  item(CUSTOMER_LIST_ERROR_KEY) {
    ErrorItem(errorUIModel, Modifier.fillMaxWidth(), onRetry = { lazyPagingItems.refresh() })
  }
}
