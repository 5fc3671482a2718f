/*
 * Renders a selection screen as a modal bottom sheet wrapped around a scaffold holding a top bar,
 * a snackbar host and the main content. Tapping a workspace, group or agent in the content opens
 * the sheet through the shared controller. Picking an entry in the sheet hides the sheet first,
 * then passes the matching SelectionEvent to handleEvent. The back icon sends CancelSelection.
 */
package app.lantarix.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.TranslateState
import app.sheet.ModeType as Mode
import app.lantarix.sheet.ProvideModeSheetController
import app.lantarix.sheet.ui.SheetContent
import app.lantarix.ui.MWContent
import app.res.AppDrawables
import theme.AppTheme
import app.ui.topbar.FSTopBar
import workspace.ui.state.SelectionEvent
import workspace.ui.state.MWUIState as WorkspaceUiState

@Composable
internal fun MWScreenContent(
    uiState: WorkspaceUiState,
    handleEvent: (SelectionEvent) -> Unit
) {
    // One controller instance supplies the sheet mode, the sheet state and the scaffold state, so
    // the show calls from the content and the hide calls from the sheet act on the same sheet.
    val modeSheetController = ProvideModeSheetController()
    ModalBottomSheetLayout(
        sheetContent = {
            if (uiState.contentState is TranslateState.Data) {
                // The list is built only while the content state is TranslateState.Data, and the
                // mode value is cast to Mode, so it must hold a Mode here.
                SheetContent(
                    mode = modeSheetController.mode.value as Mode,
                    list = (uiState.contentState as TranslateState.Data).data,
                    onDismiss = modeSheetController::hideSheet,
                    onWorkspaceClick = {
                        modeSheetController.hideSheet()
                        handleEvent.invoke(SelectionEvent.WorkspaceSelected(it))
                    },
                    onGroupClick = {
                        modeSheetController.hideSheet()
                        handleEvent.invoke(SelectionEvent.GroupSelected(it))
                    },
                    onAgentClick = {
                        modeSheetController.hideSheet()
                        handleEvent.invoke(SelectionEvent.AgentSelected(it))
                    }
                )
            } else {
                // Without data there is nothing to list, so the sheet is hidden rather than left
                // open empty.
                modeSheetController.hideSheet()
            }
        },
        sheetState = modeSheetController.modelBottomSheetState,
        sheetShape = AppTheme.shapes.medium
    ) {
        // The content's action button sends ClearSelection and its retry sends DismissSelection;
        // the padding from the scaffold keeps the content clear of the top bar.
        Scaffold(
            scaffoldState = modeSheetController.scaffoldState,
            topBar = {
                FSTopBar(
                    title = uiState.title,
                    navigationIcon = AppDrawables.back,
                    onNavigationClick = { handleEvent.invoke(SelectionEvent.CancelSelection) }
                )
            },
            snackbarHost = MWScreenContentSingletons.snackbarHostContent,
            backgroundColor = AppTheme.colors.neutral.background
        ) { paddingValues ->
            MWContent(
                uiContentState = uiState.contentState,
                onWorkspaceClick = modeSheetController::showWorkspaceSheet,
                onGroupClick = modeSheetController::showGroupSheet,
                onAgentClick = modeSheetController::showAgentSheet,
                onActionClick = { handleEvent.invoke(SelectionEvent.ClearSelection) },
                onRetry = { handleEvent.invoke(SelectionEvent.DismissSelection) },
                modifier = Modifier.padding(paddingValues)
            )
        }
    }
}
