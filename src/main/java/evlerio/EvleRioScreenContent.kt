/*
 * Renders the shift form screen from an EvleRioScreenState and reports user actions upward as
 * ShiftFormEvent values through handleEvent. One remembered bottom-sheet and snackbar controller
 * is shared by three parts: the snackbar effect for uiState.message, the modal sheet listing
 * agents, and the Scaffold that hosts the snackbar and the form body. Clicking the agent field in
 * the form opens the sheet, and picking an agent there hides the sheet before AgentSelected is
 * emitted. The sheet has content only once loadState is TranslateState.Data.
 */
package evlerio

import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import bottomsheet.rememberBottomSheetSnackbarController
import app.content.StringValue
import app.content.TranslateState
import app.content.getString2 as getString
import drawables.AppDrawables
import selvolin.SelvoLinWithSearchContent
import strings.DelegateShiftStrings
import shiftform.renderEvleRioContent
import app.shift.ui.EvleRioScreenState
import app.shift.ui.EvleRioUiModel
import app.shift.ui.ShiftFormEvent
import systemui.rememberStatusBarController
import theme.AppTheme
import app.ui.topbar.FSTopBar

/**
 * Reads everything it shows from uiState and sends user actions out through handleEvent; only the
 * sheet and snackbar controller is remembered locally.
 */
@Composable
internal fun EvleRioScreenContent(
    uiState: EvleRioScreenState,
    handleEvent: (ShiftFormEvent) -> Unit
) {
    // BottomSheet Controllers
    val bottomSheetSnackbarController = rememberBottomSheetSnackbarController()
    // Sits in the composable body, so the theme's status bar colour is applied again on each
    // recomposition.
    rememberStatusBarController().setStatusBarColor(AppTheme.theme.colors.statusBar.background.color)

    // Snackbar
    uiState.message?.run {
        // The snackbar is shown once per message, not on each recomposition.
        val text = getString()
        // Keyed on the message object, so the effect runs again only when a different message
        // arrives.
        LaunchedEffect(this) {
            // Dismissing the snackbar also reports an event back through handleEvent.
            bottomSheetSnackbarController.showSnackbar(message = text, onDismissed = { handleEvent.invoke(ShiftFormEvent.UntilDateCleared) })
        }
    }

    ModalBottomSheetLayout(
        sheetState = bottomSheetSnackbarController.modelBottomSheetState,
        sheetShape = AppTheme.shapes.medium,
        sheetContent = {
            val translateState = uiState.loadState
            if (translateState is TranslateState.Data<*>) {
                // The cast assumes any Data state here carries a EvleRioUiModel; any other
                // payload type throws ClassCastException.
                val data = translateState.data as EvleRioUiModel
                // Lists data.agents with search enabled; both close and selection hide the sheet,
                // but only a selection emits AgentSelected with the chosen item.
                SelvoLinWithSearchContent(
                    title = StringValue.StringID(DelegateShiftStrings.agentsTitle).getString(),
                    options = data.agents,
                    onCloseClick = bottomSheetSnackbarController::hideSheet,
                    onItemClick = {
                        bottomSheetSnackbarController.hideSheet()
                        handleEvent.invoke(ShiftFormEvent.AgentSelected(it))
                    },
                    showSearch = true
                )
            } else {
                // Without loaded data there are no agents to list, so the sheet is closed rather
                // than left open and empty.
                bottomSheetSnackbarController.hideSheet()
            }
        }
    ) {
        // Passing the controller's scaffoldState lets the showSnackbar call above display in this
        // SnackbarHost.
        Scaffold(
            backgroundColor = AppTheme.theme.colors.background,
            scaffoldState = bottomSheetSnackbarController.scaffoldState,
            snackbarHost = { SnackbarHost(hostState = it) },
            topBar = {
                FSTopBar(
                    title = uiState.title,
                    backgroundColor = AppTheme.theme.appBar.colors.primary.color,
                    navigationIcon = AppDrawables.backIcon,
                    onNavigationClick = {
                        handleEvent.invoke(ShiftFormEvent.FromDateCleared)
                    }
                )
            }
        ) {
            // Modifier.padding(it) applies the Scaffold's inner padding so the form is not drawn
            // under the top bar.
            renderEvleRioContent(
                state = uiState.loadState,
                onAgentClicked = { bottomSheetSnackbarController.showSheet() },
                onDateClicked = { dateEnumType -> handleEvent.invoke(ShiftFormEvent.OnDateFieldClicked(dateEnumType)) },
                onTimeClicked = { timeType -> handleEvent.invoke(ShiftFormEvent.OnTimeFieldClicked(timeType)) },
                onSubmitClicked = { handleEvent.invoke(ShiftFormEvent.AgentCleared) },
                onTimeCleared = { handleEvent.invoke(ShiftFormEvent.TimeFieldClicked) },
                modifier = Modifier.padding(it)
            )
        }
    }
}
