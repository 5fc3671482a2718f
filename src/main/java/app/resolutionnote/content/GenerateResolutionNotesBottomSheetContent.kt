/*
 * Shows the body of a bottom sheet for resolution notes: a loading screen, the notes with insert
 * and regenerate actions, or an error item, picked by the type of the UI state. User actions go to
 * handleEvent as events. A remembered sheet state starts expanded and is passed to
 * BottomSheetContent. The insert action also hides the sheet. The content scrolls vertically and
 * joins nested scrolling through the caller's connection.
 */
package app.resolutionnote.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.bottomsheet2.BottomSheetContent
import app.ui.freddy.FreddyGenerateTextLoadingScreen
import kotlinx.coroutines.launch
import resolutionnotes2.GenerateResolutionNotesUiEvent
import resolutionnotes2.GenerateResolutionNotesUiState

@Composable
fun GenerateResolutionNotesBottomSheetContent(
    uiState: GenerateResolutionNotesUiState,
    handleEvent: (GenerateResolutionNotesUiEvent) -> Unit,
    nestedScrollInterop: NestedScrollConnection,
) {
    // The scope is tied to this composition, so a hide launched from a click is cancelled if the
    // content leaves the composition.
    val coroutineScope = rememberCoroutineScope()
    val state = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Expanded,
    )

    // nestedScroll sits before verticalScroll, so the caller's connection is the scrollable's
    // parent and receives its scroll deltas.
    Box(
        modifier =
        Modifier
            .nestedScroll(nestedScrollInterop)
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.TopStart
    ) {
        BottomSheetContent(modelBottomSheetState = state, false) {
            // A state matching none of these branches leaves the sheet body empty.
            when (uiState) {
                is GenerateResolutionNotesUiState.ResolutionNotesLoading -> {
                    FreddyGenerateTextLoadingScreen(uiState.message)
                }

                is GenerateResolutionNotesUiState.ErrorState -> {
                    GenerateResolutionNotesContent(
                        resolutionNotes = uiState.notes,
                        insertClick = {
                            // Dismiss the sheet before reporting the copy action
                            coroutineScope.launch {
                                // hide() suspends while the sheet animates. The launch returns at
                                // once, so the event below is sent without waiting for the sheet
                                // to close.
                                state.hide()
                            }
                            handleEvent(GenerateResolutionNotesUiEvent.CopyClicked)
                        },
                        regenerateClick = {
                            handleEvent(GenerateResolutionNotesUiEvent.RegenerateClicked)
                        }
                    )
                }

                is GenerateResolutionNotesUiState.ProcessingState -> {
                    // No click handlers are passed here, so this branch sends no event.
                    BottomSheetErrorItem(errorModel = uiState.error)
                }
            }
        }
    }
}
