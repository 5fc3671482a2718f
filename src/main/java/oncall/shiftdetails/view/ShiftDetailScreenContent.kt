/*
 * Renders the shift detail screen from a ShiftDetailUiState and sends user actions back as
 * ShiftDetailEvent values through handleEvent. ShiftDetailScreenContent keeps a remembered screen
 * state that holds the bottom sheet, scaffold, selected agent and agent list. It wraps
 * ShiftDetailScaffold in a modal bottom sheet whose content depends on the sheet content type.
 * One-shot flags and messages in the UI state become sheet openings and snackbars, and an event is
 * then sent back so the view model can react.
 */
package oncall.shiftdetails.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.assignee.AssigneeType
import app.content.StringValue
import app.content.string
import app.resources.AppDrawables
import theme.AppTheme
import dimens.Dimens
import app.ui.topbar.FSTopBar
import selvolin.SelvoLinWithSearchContent
import strings.DelegateShiftStrings
import oncall.roster.ShiftDetailEvent
import oncall.roster.ShiftDetailUiState
import oncall.roster.bottomsheet.MemberDetailsBottomSheetContainerContent
import oncall.shiftdetails.state.ShiftDetailScreenState
import oncall.shiftdetails.state.rememberShiftDetailScreenState

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ShiftDetailScreenContent(
    uiState: ShiftDetailUiState,
    handleEvent: (ShiftDetailEvent) -> Unit
) {
    // Remembered across recompositions, so the sheet, scaffold and selection survive each new
    // uiState from the view model.
    val screenState = rememberShiftDetailScreenState()
    // Open the delegate sheet once, then tell the view model the request was consumed
    if (uiState.isShowDelegateBottomSheet) {
        screenState.showAgents(uiState.agents)
        handleEvent(ShiftDetailEvent.DismissDialog)
    }
    uiState.userMessage?.let { error ->
        val text = error.string
        // Keyed on the message object, so the snackbar runs once per distinct message rather than
        // on every recomposition. A new message cancels the running effect and starts a fresh one.
        LaunchedEffect(error) {
            // Dismissing the snackbar requests a reload, so an error message doubles as a retry
            // prompt.
            screenState.showSnackbar(message = text, onDismissed = { handleEvent(ShiftDetailEvent.RetryLoad) })
        }
    }
    ModalBottomSheetLayout(
        sheetState = screenState.bottomSheetState,
        sheetShape = AppTheme.shapes.large,
        sheetContent = {
            when (screenState.sheetContentTypeState.value) {
                // The member sheet renders only while a selected agent is stored. With none, this
                // branch draws nothing and the sheet body stays empty.
                AssigneeType.MEMBER -> {
                    screenState.selectedAgentState.value?.let {
                        MemberDetailsBottomSheetContainerContent(
                            onCallShiftAgentUiModel = it,
                            phoneIconClicked = { member -> handleEvent(ShiftDetailEvent.CallShiftMember(member)) },
                            mailIconClicked = { member -> handleEvent(ShiftDetailEvent.EmailShiftMember(member)) },
                            bottomSheetState = screenState.bottomSheetState,
                        )
                    }
                }
                // Agents come from the screen state, filled by showAgents above, not straight from
                // uiState. A null list falls back to an empty one so the picker still renders.
                AssigneeType.AGENTS -> {
                    SelvoLinWithSearchContent(
                        title = stringResource(DelegateShiftStrings.chooseAgentTitle),
                        options = screenState.agentsState.value ?: listOf(),
                        onCloseClick = { screenState.hideSelectedAgent() },
                        onItemClick = { shiftAgent ->
                            handleEvent(ShiftDetailEvent.OnAgentSelectedForEvleRio(shiftAgent))
                        },
                        showSearch = true
                    )
                }
            }
        }
    ) {
        // Tapping anywhere on the screen body hides the selected agent, the same call the agent
        // picker's close button makes.
        Box(modifier = Modifier.fillMaxSize().clickable { screenState.hideSelectedAgent() }, contentAlignment = Alignment.TopStart) {
            ShiftDetailScaffold(screenState, uiState, handleEvent)
        }
    }
}

@Composable
fun ShiftDetailScaffold(
    screenState: ShiftDetailScreenState,
    uiState: ShiftDetailUiState,
    handleEvent: (ShiftDetailEvent) -> Unit
) {
    // The scaffold state comes from screenState, shared with the sheet layout above. The body gets
    // the inner padding so its content is laid out clear of the top bar.
    Scaffold(
        scaffoldState = screenState.scaffoldState,
        topBar = {
            FSTopBar(
                title = StringValue.StringID(DelegateShiftStrings.shiftDetailsTitle),
                modifier = Modifier.height(Dimens.topBarHeight()),
                navigationIcon = AppDrawables.navigationBack,
                onNavigationClick = { handleEvent(ShiftDetailEvent.RemoveMember) },
                actions = { drawTopBar(uiState, handleEvent) }
            )
        },
        snackbarHost = ShiftDetailComposables.snackbarHost,
        backgroundColor = AppTheme.colors.background.primary,
        content = { innerPadding ->
            ShiftDetailData(uiState, screenState = screenState, modifier = Modifier.padding(innerPadding), handleEvent)
        })
}

/**
 * Supplies the top bar actions. The icon button appears only while isShowEvleRioIcon is true, and
 * tapping it sends AddMember.
 */
@Composable
private fun RowScope.drawTopBar(uiState: ShiftDetailUiState, handleEvent: (ShiftDetailEvent) -> Unit) {
    val agents = uiState.agents
    if (uiState.isShowEvleRioIcon) {
        IconButton(
            onClick = { handleEvent(ShiftDetailEvent.AddMember) },
            content = ShiftDetailComposables.evleRioIcon
        )
    }
}
