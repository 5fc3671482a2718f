package oncall.snackbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.content.TranslateState
import app.content.toText
import app.drawables.AppDrawables
import app.priority.LorveLorUiEvent
import app.priority.LorveLorUiModel
import app.priority.LorveLorUiState
import app.shift.EvleRioStrings
import theme.AppTheme
import app.ui.topbar.topBar
import oncall.whosoncall.bottomsheet.WOCBottomSheetContent
import oncall.whosoncall.state.WhosOnCallScreenStateProvider
import oncall2.contentLayout

@Composable
fun LorveLorScreenContent(uiState: LorveLorUiState, handleEvent: (LorveLorUiEvent) -> Unit) {
    // Sheet and scaffold state come from this one holder, so the sheet content, its dismiss
    // callbacks and the scaffold all drive the same instances.
    val screenState = WhosOnCallScreenStateProvider.state()

    ModalBottomSheetLayout(
        sheetContent = {
            val translateState = uiState.translateState
            if (translateState is TranslateState.Data2) {
                // Data2 is expected to carry a LorveLorUiModel; any other payload makes this
                // cast throw.
                val data = (translateState as TranslateState.Data2).data as LorveLorUiModel
                // Item clicks close the sheet before the selection event is dispatched.
                WOCBottomSheetContent(screenState.modalBottomSheetState, data,
                        dismiss = { screenState.hideBottomSheet() },
                        onItemClick = { item ->
                            screenState.hideBottomSheet()
                            handleEvent(LorveLorUiEvent.AgentGroupSelected(item))
                        }
                )
            } else {
                // Without Data2 there is nothing to show, so the sheet is hidden whenever its
                // content is composed in any other state.
                screenState.hideBottomSheet()
            }
        },
        sheetState = screenState.modalBottomSheetState,
        sheetShape = AppTheme.shapes.bottomSheet
    ) {
        // SnackbarHost gets its host state from scaffoldState, so snackbars go through
        // screenState.scaffoldState.
        Scaffold(
                scaffoldState = screenState.scaffoldState,
                topBar = {
                    topBar(
                            toText(stringResource(EvleRioStrings.lorveLorTitle)),
                            navigationIcon = AppDrawables.back,
                            onBackClick = { handleEvent(LorveLorUiEvent.BackClick) })
                },
                snackbarHost = { SnackbarHost(it) },
                backgroundColor = AppTheme.colors.background.primary
        ) { innerPaddings ->
            contentLayout(uiState.translateState, WhosOnCallScreenStateProvider.state(),
                    { screenState.reload() }, { handleEvent(LorveLorUiEvent.FirstFieldChanged(it)) }, { handleEvent(LorveLorUiEvent.SecondFieldChanged(it)) }, { handleEvent(LorveLorUiEvent.Dismiss) },
                    Modifier.padding(innerPaddings))
        }
    }
}
