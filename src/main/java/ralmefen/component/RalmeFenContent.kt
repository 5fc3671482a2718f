/*
 * Lays out a week calendar, then a spacer and divider, then a shift-event list, all driven by one
 * ui state. Date taps in the calendar and item clicks in the list become ShiftCalendarEvent values
 * sent to handleEvent. When the list reports a date, the shared content state scrolls the calendar
 * to it on its own coroutine scope, which keeps the two views aligned.
 */
package ralmefen.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ralmefen.ShiftCalendarEvent
import app.ralmefen.RalmeFenUiState
import oncall.ralmefen.list.RalmeFenListContent
import shift.calendar.rememberShiftEventContentState
import kotlinx.coroutines.launch
import dimens.Dimens
import unnamed.CalendarContent

@Composable
fun RalmeFenContent(
  contentPaddingValues: PaddingValues,
  uiData: RalmeFenUiState,
  handleEvent: (ShiftCalendarEvent) -> Unit,
) {
  // Built from the selected date. Its calendar state and scope are shared by the calendar below
  // and by the list's focus callback.
  val shiftEventContentState = rememberShiftEventContentState(uiData.selectedDate)
  Column(
    modifier = Modifier.padding(paddingValues = contentPaddingValues),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    with(shiftEventContentState) {
      CalendarContent(
        selectedDate = uiData.selectedDate,
        onDateSelected = { date -> handleEvent(ShiftCalendarEvent.OnDateSelected(date!!)) },
        calendarContentState = calendarContentState,
        scope = scope,
      )
    }

    Spacer(Modifier.height(Dimens.spacing()))
    Divider()
    // The list gets the whole ui state. Clicked item models are forwarded unchanged inside
    // OnShiftEventClicked.
    RalmeFenListContent(
      uiData = uiData,
      onItemClick = { shiftEventItemUIModel ->
        handleEvent(ShiftCalendarEvent.OnShiftEventClicked(shiftEventItemUIModel))
      },
      calendarFocusChange = { date ->
        // Keep the week calendar in sync with the date reached in the list
        shiftEventContentState.scope.launch {
          // Runs in a launched coroutine because this callback is not itself a coroutine. Each
          // reported date starts its own scroll.
          shiftEventContentState.calendarContentState.weekState.scrollToDate(date)
        }
      },
    )
  }
}
