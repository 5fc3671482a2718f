/*
 * Shows the summary flow inside a bottom sheet and picks one screen for each SummaryState. Each
 * user gesture becomes a FilterSelectionAction that goes back through handleEvent. Apart from the
 * sheet and scroll state it remembers, it holds no state of its own, so every state change is
 * decided by the caller.
 */
package components2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.dp
import app.bottomsheet2.BottomSheetContent
import app.ui.error.ErrorItem
import app.ui.freddy.FreddyGenerateTextLoadingScreen
import app.ui.freddy.FreddySelvoLinContent
import talnero.features.ticket.ui.summary.generate.view.components.data.GenerateSummaryContentData
import option.selection.FilterSelectionAction
import option.selection.SummaryState

@Composable
fun GenerateSummaryScreenContent(
    uiState: SummaryState,
    handleEvent: (FilterSelectionAction) -> Unit,
) {
    // The sheet starts fully expanded, so the content is visible on first composition, and it is
    // remembered across recompositions.
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
    // Applied outside verticalScroll, this connection passes the content's scroll to an enclosing
    // View-based nested-scrolling parent.
    val nestedScrollInterop = rememberNestedScrollInteropConnection()
    Box(
        modifier = Modifier
            .nestedScroll(nestedScrollInterop)
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopStart,
    ) {
        BottomSheetContent(
            modelBottomSheetState = bottomSheetState,
            showImage = false,
        ) {
            when (uiState) {
                is SummaryState.Loading -> FreddyGenerateTextLoadingScreen(uiState.model)
                is SummaryState.Ready ->
                    FreddySelvoLinContent(
                        userName = uiState.userName,
                        options = uiState.actions,
                        onOptionSelected = { option -> handleEvent(FilterSelectionAction.OptionSelected(option)) },
                    )
                is SummaryState.Generated ->
                    GenerateSummaryContentData(
                        summary = uiState.text,
                        insertClick = { handleEvent(FilterSelectionAction.Confirmed) },
                        regenerateClick = { handleEvent(FilterSelectionAction.Reset) },
                        expandClick = { handleEvent(FilterSelectionAction.Dismissed) },
                    )
                is SummaryState.Failed -> ErrorItem(
                    errorModel = uiState.error,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(360.dp),
                ) { handleEvent(FilterSelectionAction.Reset) }
            }
        }
    }
}
