// Stand-in for the calendar library's remember helpers that the shift calendar title reads (the
// library is not served by the registry here): the month shown by a month state, the week shown
// by a week state.
package calendar.state

import androidx.compose.runtime.Composable
import app.calendar.ui.CalendarMonth
import app.calendar.ui.CalendarMonthState
import ui.daterange.CalendarWeekState
import ui.daterange.WeekPages

@Composable
fun rememberMonth(state: CalendarMonthState): CalendarMonth = state.visibleMonth

@Composable
fun rememberWeekPages(state: CalendarWeekState): WeekPages = state.weekPages
