/*
 * Renders the approval list inside a scaffold, wrapped in a modal bottom sheet for approving or
 * rejecting a request. The list content and the sheet share one state holder: the list receives it
 * as screenState, and the sheet reads its status, comment, request id and module type. User
 * actions leave only as ApprovalListUIEvent values through handleEvent.
 */
package approval.list

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FabPosition
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import ui.actionbar.HomeActionBar
import app.ui.snackbar.snackBar
import theme.AppTheme
import approval.bottomsheet.ApproveRejectBottomSheetContainer
import talnero.libraries.approval.lib.data.model.UpdateApprovalStatus
import approval.ui.ApprovalItemEvent as ApprovalListUIEvent
import approval.ui.ApprovalListUIState
import talnero.libraries.approval.lib.ui.list.view.component.data.ApprovalListContent

/**
 * Opt-in is required because ModalBottomSheetLayout and its sheet state are experimental Material
 * APIs.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ApprovalListScreenContent(
    uiState: ApprovalListUIState,
    handleEvent: (ApprovalListUIEvent) -> Unit
) {
    // Holds the sheet's status, comment, request id, module type and modal sheet state, which the
    // closures below read and update.
    val approvalListContentState = rememberApprovalListContentState()

    // The sheet body is drawn only when the status is APPROVED or REJECTED; any other value,
    // including null, leaves the sheet empty.
    ModalBottomSheetLayout(
        sheetContent = {
            if (approvalListContentState.status.value == UpdateApprovalStatus.APPROVED ||
                approvalListContentState.status.value == UpdateApprovalStatus.REJECTED
            ) {
                // The elvis fallback only satisfies the non-null parameter type, because the guard
                // above already excludes null. On submit, the request details are read when the
                // click happens, not at composition.
                ApproveRejectBottomSheetContainer(
                    action = approvalListContentState.status.value ?: UpdateApprovalStatus.REJECTED,
                    comment = approvalListContentState.comment.value,
                    onCommentChanged = { remark -> approvalListContentState.setComment(remark) },
                    onSubmitClick = { remarks ->
                        val requestId = approvalListContentState.requestId
                        val status = approvalListContentState.status.value
                        val moduleType = approvalListContentState.moduleType
                        if (requestId != null && status != null && moduleType != null) {
                            // Sent only when status, request id and module type are all set; the
                            // sheet is hidden afterwards whether or not the event was sent.
                            handleEvent(ApprovalListUIEvent.OnClickSubmit(status, requestId, moduleType, remarks))
                        }
                        approvalListContentState.hideSheet()
                    },
                    onCloseCLick = { approvalListContentState.hideSheet() },
                    modelBottomSheetState = approvalListContentState.modalBottomSheetState
                )
            }
        },
        sheetState = approvalListContentState.modalBottomSheetState,
        sheetShape = AppTheme.shapes.bottomSheet
    ) {
        // Top bar clicks map to the dismiss, retry and refresh events, and the navigation icon
        // does nothing. List item clicks become OnClickApprovalItem events.
        Scaffold(
            topBar = {
                HomeActionBar(
                    title = uiState.title,
                    user = uiState.profileInfo,
                    false,
                    onNavigationIconClick = {},
                    onSearchClick = {
                        handleEvent(ApprovalListUIEvent.OnDismiss)
                    },
                    onNotificationClick = {
                        handleEvent(ApprovalListUIEvent.OnRetry)
                    },
                    onProfileIconClick = {
                        handleEvent(ApprovalListUIEvent.OnRefresh)
                    },
                    0,
                    null,
                    {}
                )
            },
            snackbarHost = {
                SnackbarHost(
                    it,
                    snackbar = { snackBar(it) })
            },
            floatingActionButtonPosition = FabPosition.End,
            backgroundColor = AppTheme.colors.background.primary
        ) { innerPadding ->
            ApprovalListContent(
                contentPadding = innerPadding,
                uiData = uiState,
                onItemClick = { handleEvent(ApprovalListUIEvent.OnClickApprovalItem(it)) },
                screenState = approvalListContentState
            )
        }
    }
}
