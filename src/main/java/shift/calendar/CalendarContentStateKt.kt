/*
 * A composable that builds a CalendarContentState centred on the selected date. The month and week
 * states cover the same span and start on the same weekday.
 */
package shift.calendar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.calendar.ui.CalendarStateFactory
import calendar.CalendarDates
import ui.daterange.rememberDateRangeState
import java.time.LocalDate

@Composable
fun rememberCalendarContentState(selectedDate: LocalDate): CalendarContentState {
    val initialMonth = CalendarDates.toYearMonth(selectedDate)
    // The calendar spans 500 months on either side of the selected month
    val startMonth = initialMonth.minusMonths(500L)
    // The span is 500 + 1 + 500 = 1001 months in total.
    val endMonth = initialMonth.plusMonths(500L)
    val daysOfWeek = CalendarDates.daysOfWeek()
    // Read once when the holder is first created and kept by the remember below.
    val currentDate = LocalDate.now()

    val monthState = CalendarStateFactory.rememberCalendarState(
        startMonth = startMonth,
        endMonth = endMonth,
        initialMonth = initialMonth,
        startWeekDay = daysOfWeek.first()
    )

    // The range runs from the first day of startMonth to the last day of endMonth, matching the
    // month calendar's 1001-month span.
    val weekState = rememberDateRangeState(
        startDate = CalendarDates.atStartOfMonth(startMonth),
        endDate = endMonth.atEndOfMonth(),
        currentDate = selectedDate,
        firstDayOfWeek = daysOfWeek.first()
    )

    // With no keys, a later selectedDate does not rebuild this holder.
    return remember {
        CalendarContentState(
            monthState = monthState,
            weekState = weekState,
            daysOfWeek = daysOfWeek,
            currentDate = currentDate
        )
    }
}
