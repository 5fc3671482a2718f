/*
 * Creates a CalendarWeekState for a date range and remembers it through rememberSaveable. By
 * default, the range runs from CalendarUtils' first-week start date for the current month to that
 * month's last day, and today is the initial date.
 */
package ui.daterange

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import calendar.CalendarUtils
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth

@Composable
fun rememberDateRangeState(
    startDate: LocalDate = CalendarUtils.currentStartFirstWeekDate(YearMonth.now()),
    endDate: LocalDate = YearMonth.now().atEndOfMonth(),
    currentDate: LocalDate = LocalDate.now(),
    firstDayOfWeek: DayOfWeek = CalendarUtils.getFirstDayOfWeek(),
): CalendarWeekState {
    // All four inputs act as keys, so changing any of them discards the saved state and builds a
    // new one. The saver lets the state be restored after recreation.
    return rememberSaveable(
        startDate,
        endDate,
        currentDate,
        firstDayOfWeek,
        saver = CalendarWeekState.saver(),
    ) {
        createDateRangeState(
            startDate = startDate,
            endDate = endDate,
            initialDate = currentDate,
            firstDayOfWeek = firstDayOfWeek,
        )
    }
}

private fun createDateRangeState(
    startDate: LocalDate,
    endDate: LocalDate,
    initialDate: LocalDate,
    firstDayOfWeek: DayOfWeek,
): CalendarWeekState {
    return CalendarWeekState(
        startDate,
        endDate,
        initialDate,
        firstDayOfWeek,
    )
}
