// Stand-in for the week calendar of the Compose calendar library that the on-call shift calendar
// uses (the library is not served by the registry here): one page a week of a CalendarWeekState
// in a snapping LazyRow.
package app.calendar.ui

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import calendar.CalendarDay
import ui.daterange.CalendarWeekState

@Composable
fun WeekCalendar(
    state: CalendarWeekState,
    modifier: Modifier = Modifier,
    calendarDay: @Composable (CalendarDay) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        state = state.listState,
        flingBehavior = rememberSnapFlingBehavior(state.listState),
    ) {
        items(state.weekCount) { index ->
            Row(modifier = Modifier.fillParentMaxWidth()) {
                state.weekAt(index).forEach { day ->
                    Box(modifier = Modifier.weight(1f)) { calendarDay(day) }
                }
            }
        }
    }
}
