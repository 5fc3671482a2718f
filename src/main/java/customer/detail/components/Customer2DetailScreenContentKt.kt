/*
 * Renders the customer detail screen as a modal bottom sheet layout wrapped around a Scaffold,
 * with one screen state remembered from the loaded customer model. The top bar, floating button,
 * snackbar host, scroll handling and sheet all read from that screen state. It carries the sheet
 * type, the sheet and scaffold states, the button visibility flag and the scroll handler. The top
 * bar's menu action sets the sheet type and shows the sheet, and BottomSheetContent reads that
 * type back to pick which sheet body to draw. User actions leave as CustomerDetailEvent values
 * through handleEvent, except in the ticket filter sheet, which sends TicketListAction values to
 * its own view model.
 */
package customer.detail.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FabPosition
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import customer.options.BottomSheetType
import customer.options.CustomerDetailOption
import app.customer.detail.CustomerDetailEvent
import customer.detail.CustomerDetailScreenState
import app.customer.detail.CustomerDetailState
import app.customer.detail.CustomerDetailUiState
import customer.detail.CustomerDetailScreenStates.rememberCustomerDetailScreenState
import app.content.getString2
import app.content.TranslateState
import theme.AppTheme
import customer.bottomsheet.OptionMenuBottomSheetContent
import customer.bottomsheet.TicketTabFilterBottomSheetContent
import customer.ui.CustomerTicketsViewModel
import customer.tickets.ui.TicketListAction
import ticket.filter.TicketFilterOption
import talnero.features.customer.ui.detail.overview.view.components.content.data.CUSTOMER2_DETAIL_HIGHLIGHT_MAX_HEIGHT
import talnero.features.customer.ui.detail.overview.view.components.content.data.CUSTOMER2_DETAIL_HIGHLIGHT_MIN_HEIGHT
import talnero.features.customer.ui.detail.overview.view.components.content.data.CustomerCreateTicketButton
import customer.topbar.Customer2DetailTopBar

@Composable
fun BottomSheetContent(
    screenState: CustomerDetailScreenState,
    content: CustomerDetailState,
    handleEvent: (CustomerDetailEvent) -> Unit
) {
    // Whichever body is chosen gets a closer that calls hideBottomSheet on the shared state, so
    // picking an item also dismisses the sheet.
    val bottomSheetType = screenState.bottomSheetType.value
    when (bottomSheetType) {
        BottomSheetType.OPTION_MENU -> {
            Option2MenuSheetContainer(
                screenState.bottomSheetState,
                content,
                handleEvent,
                { screenState.hideBottomSheet() }
            )
        }

        BottomSheetType.TICKET_TAB_FILTER -> {
            TicketTab2FilterBottomSheetContainer(
                screenState.bottomSheetState,
                { screenState.hideBottomSheet() }
            )
        }
    }
}

@Composable
fun Customer2DetailScreenContent(
    uiState: CustomerDetailUiState,
    handleEvent: (CustomerDetailEvent) -> Unit
) {
    // The count is zero when content is not Loaded or the model has no tab list; for example, a
    // Loaded model with three eligible tabs gives 3, which is passed on as tabCount.
    val eligibleTabCount = (uiState.content as? CustomerDetailState.Loaded)
        ?.customerDetailUiModel?.eligibleTabs?.size ?: 0

    // The highlight height bounds and the tab count set up the screen state that every part below
    // shares.
    val customerDetailScreenState = rememberCustomerDetailScreenState(
        defaultMinHeightDp = CUSTOMER2_DETAIL_HIGHLIGHT_MIN_HEIGHT,
        defaultMaxHeightDp = CUSTOMER2_DETAIL_HIGHLIGHT_MAX_HEIGHT,
        tabCount = eligibleTabCount,
    )

    // Each nested scroll delta from inside the Scaffold is routed to the screen state's
    // onPreScroll, and the Offset it returns is what the connection reports as consumed.
    val nestedScrollConnection = rememberNestedScrollConnection { customerDetailScreenState.onPreScroll(it) }

    val customerDetailUiModel = (uiState.content as? CustomerDetailState.Loaded)?.customerDetailUiModel
    // This is true only when the model is loaded and lists at least one action; null content gives
    // false through the == true comparison.
    val isActionable = customerDetailUiModel?.eligibleActions?.isNotEmpty() == true
    uiState.userMessage?.let {
        // A dismissed snackbar is reported back as NavigateUpClicked, which clears the message.
        val message = getString2(it)
        // The effect is keyed on the message value, so a recomposition with the same message does
        // not show it again, while a different message cancels the effect and relaunches it.
        LaunchedEffect(it) {
            customerDetailScreenState.showSnackbar(
                message,
                onDismissed = { handleEvent.invoke(CustomerDetailEvent.NavigateUpClicked) }
            )
        }
    }
    // The sheet body is drawn from the shared sheet type, and whether the sheet shows is governed
    // only by bottomSheetState.
    ModalBottomSheetLayout(
        sheetContent = {
            BottomSheetContent(customerDetailScreenState, uiState.content, handleEvent)
        },
        sheetState = customerDetailScreenState.bottomSheetState,
        sheetShape = AppTheme.shapes.medium
    ) {
        // The nestedScroll modifier on the Scaffold means scrolling anywhere in its content passes
        // through the connection built above.
        Scaffold(
            modifier = Modifier.nestedScroll(nestedScrollConnection),
            scaffoldState = customerDetailScreenState.scaffoldState,
            topBar = {
                Customer2DetailTopBar(
                    isActionable,
                    { handleEvent.invoke(CustomerDetailEvent.RetryClicked) },
                    {
                        // Open the option menu only when no sheet is showing and the details are loaded
                        if (!customerDetailScreenState.bottomSheetState.isVisible &&
                            uiState.content is CustomerDetailState.Loaded
                        ) {
                            // This sets the type that BottomSheetContent switches on, so the
                            // option menu body is what appears in the sheet.
                            customerDetailScreenState.showBottomSheet(BottomSheetType.OPTION_MENU)
                        }
                    }
                )
            },
            snackbarHost = Customer2DetailComposables.snackbarHostLambda,
            floatingActionButton = {
                if (customerDetailScreenState.fabVisibleState.value) {
                    // The button is drawn only while fabVisibleState holds true, and that value
                    // comes from the screen state.
                    CustomerCreateTicketButton(
                        onClickButton = {
                            handleEvent.invoke(CustomerDetailEvent.BackClicked)
                        }
                    )
                }
            },
            floatingActionButtonPosition = FabPosition.Center,
            backgroundColor = AppTheme.colors.background.primary
        ) { innerPadding ->
            renderContent(
                modifier = Modifier
                    .padding(innerPadding)
                    .background(AppTheme.colors.background.primary),
                uiState = uiState.content,
                screenState = customerDetailScreenState,
                onRetryLoadCustomDetailClicked = remember(handleEvent) {
                    {
                        // Each callback is remembered with handleEvent as its key, so
                        // renderContent receives the same lambda instance across recompositions
                        // until handleEvent changes.
                        handleEvent.invoke(CustomerDetailEvent.CloseClicked)
                    }
                },
                onEmailClicked = remember(handleEvent) {
                    { email: String -> handleEvent.invoke(CustomerDetailEvent.EmailClicked(email)) }
                },
                onPhoneClicked = remember(handleEvent) {
                    { phone: String -> handleEvent.invoke(CustomerDetailEvent.MobilePhoneNoClicked(phone)) }
                }
            )
        }
    }
}

@Composable
private fun rememberNestedScrollConnection(
    onPreScroll: (offset: Offset) -> Offset
): NestedScrollConnection {
    // rememberUpdatedState keeps the newest callback, so the connection created once below still
    // calls the latest lambda after a recomposition.
    val currentOnPreScroll by rememberUpdatedState(onPreScroll)
    // With no keys, the connection object is created once for the life of this composition, which
    // keeps a stable instance on the modifier.
    return remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                // Before child content scrolls, the offered delta goes to the handler, and
                // whatever it returns counts as consumed by the parent.
                return currentOnPreScroll(available)
            }

            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // After child content scrolls, the leftover available delta is passed to the same
                // handler, and its result is returned for the post-scroll phase.
                return currentOnPreScroll(available)
            }
        }
    }
}

@Composable
fun Option2MenuSheetContainer(
    modelBottomSheetState: ModalBottomSheetState,
    uiState: CustomerDetailState,
    handleEvent: (CustomerDetailEvent) -> Unit,
    closeSheet: () -> Unit
) {
    // The 1.dp minimum gives the box a nonzero height even when the branch below draws nothing.
    Box(
        Modifier
            .defaultMinSize(minHeight = 1.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Any state other than Loaded leaves the box empty.
        if (uiState is CustomerDetailState.Loaded) {
            OptionMenuBottomSheetContent(
                modelBottomSheetState = modelBottomSheetState,
                actions = uiState.customerDetailUiModel.eligibleActions,
                onItemClick = remember(handleEvent, closeSheet) {
                    {
                        // Each clicked item is cast to CustomerDetailOption, so an item of any
                        // other type throws; the option's event is sent before the sheet closes.
                        handleEvent.invoke((it as CustomerDetailOption).actionEvent)
                        closeSheet()
                    }
                }
            )
        }
    }
}

@Composable
fun TicketTab2FilterBottomSheetContainer(
    modelBottomSheetState: ModalBottomSheetState,
    closeSheet: () -> Unit
) {
    // viewModel() returns the instance held by the current ViewModelStoreOwner, so this sheet
    // shares it with other callers in that scope.
    val viewModel = viewModel<CustomerTicketsViewModel>()
    // collectAsState makes the sheet recompose on each new uiState emission.
    val action = viewModel.uiState.collectAsState().value
    // Until the state is Data, this sheet renders nothing.
    if (action is TranslateState.Data) {
        val handleEvent: (TicketListAction) -> Unit = viewModel::onEvent
        Box(
            Modifier
                .defaultMinSize(minHeight = 1.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The title and filter list come from the Data payload; a picked item is cast to
            // TicketFilterOption, its type is sent as OnFilterClicked, and then the sheet closes.
            TicketTabFilterBottomSheetContent(
                modelBottomSheetState = modelBottomSheetState,
                title = action.data.filterActionsTitle,
                actions = action.data.filterActions,
                onItemClick = { ticketFilterOption ->
                    handleEvent(TicketListAction.OnFilterClicked((ticketFilterOption as TicketFilterOption).type))
                    closeSheet()
                },
            )
        }
    }
}
