// Stand-in for the calendar library's state holder lookup (the library is not served by the
// registry here): the week rows of the month a month state shows.
package app.calendar.state

import androidx.compose.runtime.State
import app.calendar.ui.CalendarMonthState
import calendar.CalendarDay

object CalendarStateHolders {
    fun stateFor(state: CalendarMonthState): State<List<List<CalendarDay>>> = state.weeksState
}
