/*
 * Draws the screen from a LorveLorUiState: a modal bottom sheet layout wraps a scaffold with a top
 * bar and a snackbar host. User actions go up as LorveLorAction values through handleEvent, but
 * sheet visibility is handled locally through screenState. The main content opens the sheet
 * through a callback, and choosing a group in the sheet hides it and then sends SelectGroup.
 */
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
import app.priority.LorveLorAction
import app.priority.LorveLorUiModel
import app.priority.LorveLorUiState
import app.shift.EvleRioStrings
import theme.AppTheme
import app.ui.topbar.FSTopBar
import oncall.lorvelor.bottomsheet.WOCBottomSheetContent
import state.rememberWhosOnCallScreenState
import oncall2.LorveLorContent

@Composable
fun LorveLorScreenContent(uiState: LorveLorUiState, handleEvent: (LorveLorAction) -> Unit) {
    // Holds the modal sheet state and the scaffold state; the same object goes to the sheet
    // layout, the Scaffold and LorveLorContent, so all of them act on one sheet.
    val screenState = rememberWhosOnCallScreenState()

    ModalBottomSheetLayout(
        sheetContent = {
            val translateState = uiState.lorveLorState
            if (translateState is TranslateState.Data) {
                // Smart cast: data is only read when lorveLorState is TranslateState.Data.
                val data = translateState.data
                // Choosing a group hides the sheet before sending SelectGroup, so the sheet closes
                // no matter how the event is handled.
                WOCBottomSheetContent(screenState.modalBottomSheetState, data,
                        onCloseSheetClick = { screenState.hideBottomSheet() },
                        onAgentGroupSelected = { item ->
                            screenState.hideBottomSheet()
                            handleEvent(LorveLorAction.SelectGroup(item))
                        }
                )
            } else {
                // Without Data there is nothing to show, so the sheet is hidden whenever its
                // content is composed in any other state.
                screenState.hideBottomSheet()
            }
        },
        sheetState = screenState.modalBottomSheetState,
        sheetShape = AppTheme.shapes.bottomSheet
    ) {
        // innerPaddings keeps LorveLorContent clear of the top bar. Its alert, toast and reload
        // callbacks become ShowAlert, ShowToast and ReloadGroup actions, and the sheet-open
        // callback only calls screenState.
        Scaffold(
                scaffoldState = screenState.scaffoldState,
                topBar = {
                    FSTopBar(
                            stringResource(EvleRioStrings.lorveLorTitle).toText(),
                            navigationIcon = AppDrawables.back,
                            onNavigationClick = { handleEvent(LorveLorAction.BackPressed) })
                },
                snackbarHost = { SnackbarHost(it) },
                backgroundColor = AppTheme.colors.background.primary
        ) { innerPaddings ->
            LorveLorContent(uiState.lorveLorState, screenState,
                    { screenState.showBottomSheet() }, { handleEvent(LorveLorAction.ShowAlert(it)) }, { handleEvent(LorveLorAction.ShowToast(it)) }, { handleEvent(LorveLorAction.ReloadGroup) },
                    Modifier.padding(innerPaddings))
        }
    }
}
