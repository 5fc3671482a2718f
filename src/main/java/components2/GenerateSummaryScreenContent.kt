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
import chooser.Content
import chooser.OptionChooserContent
import talnero.features.ticket.ui.summary.generate.view.components.data.GenerateSummaryContentData
import model.GenerateSummaryUIEvent
import option.selection.SummaryState

@Composable
fun GenerateSummaryScreenContent(
    uiState: SummaryState,
    handleEvent: (GenerateSummaryUIEvent) -> Unit,
) {
    // The sheet state starts Expanded rather than Hidden, so the sheet is fully open on first
    // composition and needs no show call.
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Expanded)
    // Lets this Compose scroll take part in nested scrolling with an enclosing View-based parent.
    val nestedScrollInterop = rememberNestedScrollInteropConnection()
    Box(
        modifier = Modifier
            .nestedScroll(nestedScrollInterop)
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopStart,
    ) {
        // Scrolling is left to the surrounding Box, which already scrolls vertically.
        BottomSheetContent(
            bottomSheetState = bottomSheetState,
            scrollable = false,
        ) {
            // Both Discard and the error retry send Reset, while Cancel sends Dismissed.
            when (uiState) {
                is SummaryState.Loading -> Content(uiState.model)
                is SummaryState.Options ->
                    OptionChooserContent(
                        title = uiState.title,
                        options = uiState.options,
                        onOptionSelected = { option -> handleEvent(GenerateSummaryUIEvent.OptionSelected(option)) },
                    )
                is SummaryState.Content ->
                    GenerateSummaryContentData(
                        summary = uiState.text,
                        onConfirmTextSelection = { handleEvent(GenerateSummaryUIEvent.Confirmed) },
                        onDiscard = { handleEvent(GenerateSummaryUIEvent.Reset) },
                        onCancel = { handleEvent(GenerateSummaryUIEvent.Dismissed) },
                    )
                is SummaryState.Error -> ErrorItem(
                    model = uiState.error,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(360.dp),
                ) { handleEvent(GenerateSummaryUIEvent.Reset) }
            }
        }
    }
}
