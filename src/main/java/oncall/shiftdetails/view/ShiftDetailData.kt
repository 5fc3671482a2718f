/*
 * Shows the shift detail screen body by switching on the UI state's content: a details page for
 * data, a full-size error view for failures, and a centred spinner while loading. Clicking a
 * member on the page sends a ConfirmShift event through the caller's handler, then opens that
 * agent's details through the screen state.
 */
package oncall.shiftdetails.view

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import errors.ErrorMapper
import app.ui.error.ErrorItem
import talnero.features.oncall.ui.shiftdetails.view.content.data.ShiftDetailsPage
import oncall.roster.OnCallShiftAgentUiModel
import oncall.roster.ShiftDetailContent
import oncall.roster.ShiftDetailEvent
import oncall.roster.ShiftDetailUiState
import oncall.shiftdetails.state.ShiftDetailScreenState

@Composable
internal fun ShiftDetailData(
    uiState: ShiftDetailUiState,
    screenState: ShiftDetailScreenState,
    modifier: Modifier,
    handleEvent: (ShiftDetailEvent) -> Unit,
) {
    // Binding the content to a local lets each branch smart-cast it to its subtype.
    when (val content = uiState.content) {
        is ShiftDetailContent.Data -> ShiftDetailsPage(
            uiModel = content.shiftDetailUiModel,
            onMemberItemClicked = { shiftAgent -> handleSelection(handleEvent, screenState, shiftAgent as OnCallShiftAgentUiModel) },
            modifier = modifier,
        )

        is ShiftDetailContent.Error -> ErrorItem(
            errorModel = ErrorMapper.mapError(content.exception),
            modifier = Modifier.fillMaxSize()
        ) { doNothing() }

        ShiftDetailContent.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}

private fun handleSelection(
    handleEvent: (ShiftDetailEvent) -> Unit,
    screenState: ShiftDetailScreenState,
    shiftAgent: OnCallShiftAgentUiModel,
) {
    // The event goes out before the agent details are shown.
    handleEvent(ShiftDetailEvent.ConfirmShift)
    screenState.showAgentDetails(shiftAgent)
}

// The error view's retry action does nothing here.
private fun doNothing() {}
