/*
 * Lays out a calendar as a padded column: a title, a weekday header and the date grid. All three
 * read the same CalendarContentState. The selected date is owned by the caller, and picks are
 * reported back through onDateSelected.
 */
package unnamed

import dimens.Dimens
import app.calendar.CalendarHeader
import app.calendar.CalendarTitle
import app.calendar.CalendarView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import shift.calendar.CalendarContentState

@Composable
fun CalendarContent(
    selectedDate: LocalDate,
    onDateSelected: (LocalDate?) -> Unit,
    calendarContentState: CalendarContentState,
    scope: CoroutineScope
) {
    Column(
        modifier = Modifier.padding(horizontal = Dimens.horizontalPadding()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The state's visibility flag serves as week mode: isVisible is read as the current mode
        // and setVisible writes the title's toggle back into it.
        CalendarTitle(
            isWeekMode = calendarContentState.isVisible(),
            monthState = calendarContentState.monthState,
            weekState = calendarContentState.weekState,
            setWeekMode = { calendarContentState.setVisible(it) },
            selectedDate = selectedDate
        )

        CalendarHeader(calendarContentState.daysOfWeek)

        // The view gets the whole state, the caller's selection callback and the coroutine scope
        // passed in.
        CalendarView(
            calendarContentState = calendarContentState,
            selectedDate = selectedDate,
            onDateSelected = onDateSelected,
            scope = scope
        )
    }
}
