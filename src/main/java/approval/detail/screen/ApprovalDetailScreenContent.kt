/*
 * Renders the approval detail screen from an ApprovalDetailUiState and reports user actions upward
 * only through handleEvent. A remembered ApprovalDetailScreenState holds the local UI state: the
 * item-detail dialog, the approve/reject bottom sheet with its comment, the scaffold with its
 * snackbar, and the highlight area that collapses as the content scrolls. The entry composable
 * shows either the requested-item dialog or a bottom-sheet layout that wraps the scaffold. The
 * scaffold adds the top bar, a conditional approval footer and the snackbar host, and its body
 * stacks the detail content beneath a bottom fade.
 */
package approval.detail.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.FabPosition
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import app.approval.detail.ApprovalDetailEvent
import app.approval.detail.ApprovalDetailUiState
import app.approval.detail.Tab
import app.content.TranslateState
import app.content.getString2
import app.profile.ui.ApprovalDetailContent
import approval.bottomsheet.ApproveRejectBottomSheetContainer
import approval.detail.state.ApprovalDetailScreenState
import approval.detail.state.rememberApprovalDetailScreenState
import topbar.ApprovalDetailTopBar
import dimens.Dimens.bottomPadding
import dimens.Dimens.gradientHeight
import dimens.Dimens.horizontalPadding
import approval.ui.footer.ApprovalButtonsFooter
import theme.AppTheme
import talnero.libraries.approval.lib.ui.detail.view.components.content.data.APPROVAL_DETAIL_HIGHLIGHT_MAX_HEIGHT
import talnero.libraries.approval.lib.ui.detail.view.components.content.data.APPROVAL_DETAIL_HIGHLIGHT_MIN_HEIGHT
import solveVo.RequestedItemDialog

@Composable
fun ApprovalDetailScreenContent(uiState: ApprovalDetailUiState, handleEvent: (ApprovalDetailEvent) -> Unit) {
    // The screen state gets the highlight's min and max heights and the number of Tab values, so
    // adding or removing a Tab entry changes the count it is built with.
    val screenState =
        rememberApprovalDetailScreenState(
            APPROVAL_DETAIL_HIGHLIGHT_MIN_HEIGHT,
            APPROVAL_DETAIL_HIGHLIGHT_MAX_HEIGHT,
            Tab.values().size,
        )
    // Every scroll delta inside the scaffold is routed to the screen state's onPreScroll, which
    // returns the part it consumes, for example while the highlight shrinks toward its minimum
    // height.
    val nestedScrollConnection = rememberNestedScrollConnection(screenState::onPreScroll)

    // Shown once per message, not on each recomposition; its callback reports ApprovalDismissed.
    uiState.userMessage?.let { userMessage ->
        val text = userMessage.getString2()
        // Keyed on the message itself, so a different message restarts the effect, while an equal
        // message keeps the running one; the text is resolved before launch and captured.
        LaunchedEffect(userMessage) {
            screenState.showSnackbar(text) { handleEvent(ApprovalDetailEvent.ApprovalDismissed) }
        }
    }

    // Read through a delegate, so any change to pageUiStateView recomposes this function and flips
    // between the two branches below.
    val dialogState by screenState.pageUiStateView
    // While the dialog shows, it replaces the bottom-sheet layout and the scaffold entirely, so
    // neither is composed until hideItemDetail clears isShow.
    if (dialogState.isShow) {
        RequestedItemDialog(
            solveVoModels = dialogState.serviceSolveVoModels,
            selectedIndex = dialogState.selectedPosition,
            closeDialog = { screenState.hideItemDetail() },
        )
    } else {
        ModalBottomSheetLayout(
            sheetState = screenState.bottomSheetState,
            sheetContent = {
                screenState.approvalStatusState.value?.let { approvalStatus ->
                    val remark = screenState.commentState.value
                    // The comment lives in the screen state rather than in the container, so typed
                    // text is kept across recompositions of the sheet.
                    ApproveRejectBottomSheetContainer(
                        action = approvalStatus,
                        comment = remark,
                        onCommentChanged = {
                            screenState.setComment(it)
                        },
                        onSubmitClick = {
                            screenState.hideTaldeZa()
                            handleEvent(ApprovalDetailEvent.ApprovalSubmitButtonClicked(approvalStatus, it))
                        },
                        onCloseCLick = {
                            screenState.hideTaldeZa()
                        },
                        modelBottomSheetState = screenState.bottomSheetState,
                    )
                }
            },
            sheetShape = AppTheme.shapes.bottomSheet,
        ) {
            ApprovalDetailScreenScaffold(nestedScrollConnection, screenState, handleEvent, uiState)
        }
    }
}

/**
 * Routes both pre- and post-scroll deltas through the latest [onScroll] callback.
 */
@Composable
private fun rememberNestedScrollConnection(onScroll: (Offset) -> Offset): NestedScrollConnection {
    // The connection object below is remembered once, so it reads the callback through this
    // updated state; a new onScroll from a later recomposition is used without rebuilding the
    // connection.
    val currentOnScroll by rememberUpdatedState(onScroll)
    return remember {
        object : NestedScrollConnection {
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
                currentOnScroll(available)

            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
                currentOnScroll(available)
        }
    }
}

@Composable
private fun ApprovalDetailScreenScaffold(
    nestedScrollConnection: NestedScrollConnection,
    approvalDetailScreenState: ApprovalDetailScreenState,
    handleEvent: (ApprovalDetailEvent) -> Unit,
    uiState: ApprovalDetailUiState,
) {
    // The nestedScroll modifier sits on the whole scaffold, so scrolls from any nested scrollable
    // inside the body pass through the screen state's handler.
    Scaffold(
        modifier = Modifier.nestedScroll(nestedScrollConnection),
        scaffoldState = approvalDetailScreenState.scaffoldState,
        topBar = {
            ApprovalDetailTopBar(
                uiState = uiState.content,
                onNavigationIconClick = { handleEvent(ApprovalDetailEvent.ApprovalBackClicked) },
                onModuleIconClicked = { (uiState.content as? TranslateState.Data)?.run { handleEvent(ApprovalDetailEvent.ApprovalRetryClicked) } },
            )
        },
        bottomBar = {
            val uiModel = uiState.content
            if (uiModel is TranslateState.Data && uiModel.data.approvalOverview.isApprovalButtonsVisible) {
                // Approve and reject go to the screen state's own methods rather than out through
                // handleEvent.
                ApprovalButtonsFooter(
                    modifier = Modifier
                        .padding(
                            start = horizontalPadding,
                            top = 0.dp,
                            end = horizontalPadding,
                            bottom = bottomPadding,
                        )
                        .background(AppTheme.colors.neutral.background),
                    onApproveClicked = approvalDetailScreenState::approve,
                    onRejectClicked = approvalDetailScreenState::reject,
                )
            }
        },
        snackbarHost = { SnackbarHost(it) },
        floatingActionButtonPosition = FabPosition.Center,
        backgroundColor = AppTheme.colors.neutral.background,
    ) { paddingValues ->
        ApprovalDetailContentWithGradiant(paddingValues, uiState, approvalDetailScreenState, handleEvent)
    }
}

@Composable
private fun ApprovalDetailContentWithGradiant(
    paddingValues: PaddingValues,
    uiState: ApprovalDetailUiState,
    approvalDetailScreenState: ApprovalDetailScreenState,
    viewEvent: (ApprovalDetailEvent) -> Unit,
) {
    // Applying the scaffold's padding keeps the content and the gradient clear of the top and
    // bottom bars.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues = paddingValues),
        contentAlignment = Alignment.TopStart,
    ) {
        // For an attachment, both its id and its content file name travel in the event.
        ApprovalDetailContent(
            modifier = Modifier.fillMaxHeight(),
            uiState = uiState.content,
            screenState = approvalDetailScreenState,
            attachmentClicked = {
                viewEvent(ApprovalDetailEvent.AttachmentClicked(it.id, it.contentFileName))
            },
            onRequestedItemClicked = { viewEvent(ApprovalDetailEvent.ApprovalReloadClicked) },
            onApprovalsTabClicked = { viewEvent(ApprovalDetailEvent.ApprovalApproveClicked) },
            onReloadApprovals = { viewEvent(ApprovalDetailEvent.ApprovalRejectClicked) },
            onRetry = { viewEvent(ApprovalDetailEvent.ApprovalAttachmentsExpanded) },
        )
        // Declared after the content, so it draws on top of it at the bottom of the box, fading
        // from transparent to the background colour over gradientHeight so the content appears to
        // fade out above the footer.
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(gradientHeight)
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(
                        0.0f to Color.Transparent,
                        1.0f to AppTheme.colors.neutral.background,
                    ),
                ),
        )
    }
}
