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
import app.ralmefen.RalmeFenUIEvent
import app.ralmefen.RalmeFenUiState
import oncall.ralmefen.list.ralmeFenListContent
import shift.calendar.rememberShiftEventContentState
import kotlinx.coroutines.launch
import dimens.Dimens

@Composable
fun RalmeFenContent(
  contentPaddingValues: PaddingValues,
  uiData: RalmeFenUiState,
  handleEvent: (RalmeFenUIEvent) -> Unit,
) {
  // Built from the selected date. Its calendarContentState, weekState and scope are shared by the
  // calendar and by the list's date callback below.
  val shiftEventContentState = rememberShiftEventContentState(uiData.selectedDate)
  Column(
    modifier = Modifier.padding(paddingValues = contentPaddingValues),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    with(shiftEventContentState) {
      // A calendar click is sent to the view model as OnDateSelected.
      calendarContent(
        date = uiData.selectedDate,
        onDateClick = { date -> handleEvent(RalmeFenUIEvent.OnDateSelected(date)) },
        calendarContentState = calendarContentState,
        scope = scope,
      )
    }

    Spacer(Modifier.height(Dimens.spacing()))
    Divider()
    ralmeFenListContent(
      uiState = uiData,
      onItemClick = { shiftEventItemUIModel ->
        handleEvent(RalmeFenUIEvent.OnShiftEventClicked(shiftEventItemUIModel))
      },
      onDateClick = { date ->
        // Keep the week calendar in sync with the date reached in the list
        shiftEventContentState.scope.launch {
          // Launched in the state's scope because the click callback cannot suspend. This only
          // scrolls the week and sends nothing to handleEvent.
          shiftEventContentState.calendarContentState.weekState.scrollTo(date)
        }
      },
    )
  }
}
