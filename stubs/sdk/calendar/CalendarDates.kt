// Stand-in for the date helpers of the Compose calendar library that the on-call shift calendar
// uses (the first commit holds only part of the library, under calendar/ and app/calendar/ui;
// the library is not served by the registry here). Plain java.time arithmetic.
package calendar

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale

/** Where a day sits relative to the month or date range being shown. */
interface DayPosition

enum class DayType : DayPosition { InDate, MonthDate, OutDate }

enum class WeekDayType : DayPosition { InDate, RangeDate, OutDate }

fun LocalDate.toYearMonth(): YearMonth = YearMonth.from(this)

fun nextMonth(month: YearMonth): YearMonth = month.plusMonths(1)

fun previousMonth(month: YearMonth): YearMonth = month.minusMonths(1)

object CalendarUtils {
    fun getFirstDayOfWeek(): DayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek

    /** First day of the week row that holds the first day of [month]. */
    fun currentStartFirstWeekDate(
        month: YearMonth,
        firstDayOfWeek: DayOfWeek = getFirstDayOfWeek(),
    ): LocalDate = month.atDay(1).with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
}

object CalendarDates {
    fun toYearMonth(date: LocalDate): YearMonth = date.toYearMonth()

    fun atStartOfMonth(month: YearMonth): LocalDate = month.atDay(1)

    /** The seven days of the week, starting on the locale's first day. */
    fun daysOfWeek(firstDayOfWeek: DayOfWeek = CalendarUtils.getFirstDayOfWeek()): List<DayOfWeek> =
        (0L until 7L).map { firstDayOfWeek.plus(it) }
}
