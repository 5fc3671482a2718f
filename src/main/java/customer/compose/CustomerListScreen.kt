/*
 * Shows a paged customer list whose state comes from a view model and whose user actions go back
 * to it as CustomerListAction events through one handleEvent callback. CustomerListScreen only
 * collects the state; CustomerListScreenContent builds the UI from that state and callback. One
 * remembered content-state holder owns the selection, the bottom sheet state and the scaffold
 * state, and every part of the screen reads or changes them. The filter sheet wraps a Scaffold
 * that holds the top bar, snackbars, a floating button and the list.
 */
package customer.compose

import theme.AppTheme
import strings.StringIds
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.FabPosition
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.args.UserItem
import app.customer.CustomerListViewModel
import app.content.getString2
import customer.list2.CustomerAction
import customer.list2.CustomerFilterUIModel
import customer.list2.CustomerListAction
import customer.list2.CustomerListUIState
import customer.list2.CustomerUIModel
import kotlinx.coroutines.flow.Flow
import talnero.features.customer.ui.list.view.component.data.CustomerFilterDropDownItem
import talnero.features.customer.ui.list.view.component.data.CustomerFilterSheetContent
import talnero.features.customer.ui.list.view.component.data.CustomerListContent
import talnero.features.customer.ui.list.view.component.data.CustomerListFabItem
import ui.actionbar.HomeActionBar

@Composable
fun CustomerListScreen(viewModel: CustomerListViewModel) {
    // collectAsState with no initial value needs uiState to be a StateFlow, and reading value here
    // makes this function recompose on every new state.
    val viewState = viewModel.uiState.collectAsState().value
    // The content takes a plain state and a callback, so it can also run without a view model.
    CustomerListScreenContent(
        uiState = viewState,
        handleEvent = viewModel::onEvent
    )
}

@Composable
fun CustomerListScreenContent(
    uiState: CustomerListUIState,
    handleEvent: (CustomerListAction) -> Unit,
) {
    val rememberCustomerListContentState = CustomerListScreenContentStateKt.rememberCustomerListContentState(currentComposer, 0)
    // This value is read once per composition and drives three things: the back handler, the top
    // bar's back icon and the list's selection mode.
    val hasSelection = rememberCustomerListContentState.hasSelectionState.value
    val scaffoldState = rememberCustomerListContentState.scaffoldState

    // The handler is enabled only while a selection exists, so with no selection the back press
    // goes to the next handler. With a selection, the first back press only clears it.
    BackHandler(hasSelection) {
        rememberCustomerListContentState.clearSelectionIfActive()
    }
    // The undo snackbar is requested only while the state holds a non-null undo message. Its label
    // is resolved here because stringResource can only be called during composition.
    uiState.undoActionMessage?.let {
        rememberCustomerListContentState.showUndoActionSnackBar(
            message = it,
            actionText = stringResource(StringIds.undo),
            onActionClick = { handleEvent(CustomerListAction.OnDismiss) },
            onDismissed = { handleEvent(CustomerListAction.OnFilterClick) },
        )
    }

    // The message in the state is a resource reference, so it is turned into text with getString2
    // before the snackbar shows it.
    uiState.userMessage?.let {
        rememberCustomerListContentState.showSnackBar(getString2(it)) {
            handleEvent(CustomerListAction.OnRefresh)
        }
    }
    val sheetShape = AppTheme.shapes.medium
    // The sheet wraps the whole Scaffold, so it covers the top bar and the list. It shares
    // modelBottomSheetState with the top bar's filter click. Picking a filter sends the choice and
    // then hides the sheet, while closing only hides it.
    ModalBottomSheetLayout(
        sheetContent = {
            CustomerFilterSheetContent(
                modelBottomSheetState = rememberCustomerListContentState.modelBottomSheetState,
                filterTitle = uiState.filterTitle,
                filters = uiState.filters,
                selectedFilter = uiState.selectedFilter,
                onItemClick = {
                    handleEvent(CustomerListAction.OnFilterSelected(it))
                    rememberCustomerListContentState.hideSheet()
                },
                onCloseClick = { rememberCustomerListContentState.hideSheet() },
            )
        },
        sheetState = rememberCustomerListContentState.modelBottomSheetState,
        sheetShape = sheetShape,
    ) {
        // The Scaffold gets its scaffoldState from the holder, so snackbars requested through that
        // holder appear in the SnackbarHost set below.
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = {
                CustomerListTopBar(
                    title = uiState.title,
                    profileInfo = uiState.profileInfo,
                    hasSelection = hasSelection,
                    action = uiState.action,
                    filters = uiState.filters,
                    selectedFilter = uiState.selectedFilter,
                    onNavigationIconClick = {
                        rememberCustomerListContentState.clearSelectionIfActive()
                    },
                    onProfileIconClick = {
                        handleEvent(CustomerListAction.OnRetry)
                    },
                    selectedCount = rememberCustomerListContentState.selectedCustomersState.value.size,
                    onActionClick = {
                        handleEvent(
                            CustomerListAction.OnActionClick(
                                it,
                                rememberCustomerListContentState.selectedCustomersState.value,
                            ),
                        )
                        rememberCustomerListContentState.clearSelection()
                    },
                    onSearchClick = { handleEvent(CustomerListAction.OnUndo) },
                    onNotificationClick = { handleEvent(CustomerListAction.OnSelectAll) },
                    onFilterClick = { rememberCustomerListContentState.showSheet() },
                )
            },
            snackbarHost = { hostState -> SnackbarHost(hostState = hostState) },
            floatingActionButton = {
                CustomerListFabItem {
                    handleEvent(CustomerListAction.OnSearch)
                }
            },
            floatingActionButtonPosition = FabPosition.End,
            backgroundColor = AppTheme.colors.neutral.background,
        ) {
            // The padding given by the Scaffold keeps the list clear of the top bar and the
            // floating button.
            CustomerListContent(
                contentPadding = it,
                customers = (uiState.pager as Flow<PagingData<CustomerUIModel>>).collectAsLazyPagingItems(),
                isSelecting = hasSelection,
                selectedCustomers = rememberCustomerListContentState.selectedCustomersState.value,
                onItemClick = { customerRecordItem ->
                    // Opens the customer only when the click did not change a selection
                    val toggleCustomer = rememberCustomerListContentState.toggleCustomer(customerRecordItem)
                    if (!toggleCustomer) {
                        // toggleCustomer reports whether the click changed the selection. Only a
                        // click it did not take is sent to the view model.
                        handleEvent(CustomerListAction.OnClickCustomerItem(customerRecordItem))
                    }
                },
                onItemLongClick = { customerRecordItem ->
                    rememberCustomerListContentState.selectOnly(customerRecordItem)
                },
            )
        }
    }
}

/**
 * Stacks the action bar above an optional filter dropdown. Every click is passed up to the caller.
 */
@Composable
fun CustomerListTopBar(
    title: String,
    profileInfo: UserItem?,
    hasSelection: Boolean,
    action: CustomerAction?,
    filters: List<CustomerFilterUIModel>,
    selectedFilter: CustomerFilterUIModel?,
    onNavigationIconClick: () -> Unit,
    onProfileIconClick: () -> Unit,
    selectedCount: Int,
    onActionClick: (CustomerAction) -> Unit,
    onSearchClick: () -> Unit,
    onNotificationClick: () -> Unit,
    onFilterClick: () -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // showBack follows hasSelection. In selection mode the back arrow appears, and the
        // caller's onNavigationIconClick clears the selection.
        HomeActionBar(
            title = title,
            user = profileInfo,
            showBack = hasSelection,
            onNavigationIconClick = onNavigationIconClick,
            onSearchClick = onSearchClick,
            onNotificationClick = onNotificationClick,
            onProfileIconClick = onProfileIconClick,
            navIcon = selectedCount,
            icon = action,
            onActionClick = {
                if (action != null) {
                    onActionClick(action)
                }
            },
        )
        // The dropdown appears only when at least one filter exists and one is selected. If
        // filters is empty or selectedFilter is null, it is hidden and the top bar gives no way to
        // open the filter sheet.
        if (filters.isNotEmpty() && selectedFilter != null) {
            CustomerFilterDropDownItem(
                filter = selectedFilter,
                onClick = onFilterClick,
            )
        }
    }
}
