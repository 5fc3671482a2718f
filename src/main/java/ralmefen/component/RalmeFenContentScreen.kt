/*
 * Builds the calendar screen: a Scaffold whose top bar is RalmeFenHeader, with each of its three
 * callbacks sending one fixed ShiftCalendarEvent to handleEvent. The body goes to RalmeFenContent
 * with the same state and handler.
 */
package ralmefen.component

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.FabPosition
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import app.ralmefen.ShiftCalendarEvent
import app.ralmefen.RalmeFenUiState
import theme.AppTheme

/**
 * The header callbacks are passed by position, so their order must follow RalmeFenHeader's
 * parameter order.
 */
@Composable
fun RalmeFenContentScreen(
    uiState: RalmeFenUiState,
    handleEvent: (ShiftCalendarEvent) -> Unit
) {
  // The empty snackbarHost draws nothing, so no snackbars appear here. The Scaffold's padding is
  // passed on so the content can keep clear of the top bar.
  Scaffold(
      topBar =
          {
            RalmeFenHeader(
                { handleEvent(ShiftCalendarEvent.OnTodayClicked) },
                { handleEvent(ShiftCalendarEvent.OnPreviousWeekClicked) },
                { handleEvent(ShiftCalendarEvent.OnCalendarOpened) },
            )
          },
      snackbarHost = {},
      floatingActionButtonPosition = FabPosition.End,
      backgroundColor = AppTheme.colors.background.primary,
  ) { padding: PaddingValues ->
    RalmeFenContent(padding, uiState, handleEvent)
  }
}
