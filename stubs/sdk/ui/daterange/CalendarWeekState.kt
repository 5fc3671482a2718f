// Stand-in for the week paging state and week calendar of the Compose calendar library that the
// on-call shift calendar uses (the first commit holds rememberDateRangeState; the library is not
// served by the registry here). One page a week between startDate and endDate in a snapping
// LazyRow; the visible week follows the scroll.
package ui.daterange

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.saveable.listSaver
import calendar.CalendarDay
import calendar.WeekDayType
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

/** The seven days of the week being shown. */
class WeekPages(val pages: List<CalendarDay>)

class CalendarWeekState(
    val startDate: LocalDate,
    val endDate: LocalDate,
    initialDate: LocalDate,
    val firstDayOfWeek: DayOfWeek,
) {
    private val firstWeekStart = weekStartOf(startDate)

    internal val listState = LazyListState(indexOf(initialDate))

    internal val weekCount: Int get() = indexOf(endDate) + 1

    private val weekPagesState: State<WeekPages> = derivedStateOf {
        WeekPages(weekAt(listState.firstVisibleItemIndex))
    }

    val weekPages: WeekPages get() = weekPagesState.value

    suspend fun scrollToDate(date: LocalDate) = listState.scrollToItem(indexOf(date))

    suspend fun animateScrollToDate(date: LocalDate) = listState.animateScrollToItem(indexOf(date))

    internal fun weekAt(index: Int): List<CalendarDay> {
        val weekStart = firstWeekStart.plusWeeks(index.toLong())
        return (0L until 7L).map { offset ->
            val date = weekStart.plusDays(offset)
            val position = when {
                date.isBefore(startDate) -> WeekDayType.InDate
                date.isAfter(endDate) -> WeekDayType.OutDate
                else -> WeekDayType.RangeDate
            }
            CalendarDay(date, position)
        }
    }

    private fun weekStartOf(date: LocalDate): LocalDate =
        date.with(TemporalAdjusters.previousOrSame(firstDayOfWeek))

    private fun indexOf(date: LocalDate): Int =
        ChronoUnit.WEEKS.between(firstWeekStart, weekStartOf(date)).toInt()
            .coerceIn(0, ChronoUnit.WEEKS.between(firstWeekStart, weekStartOf(endDate)).toInt())

    companion object {
        fun saver() = listSaver<CalendarWeekState, Any>(
            save = { listOf(it.startDate, it.endDate, it.weekPages.pages.first().date, it.firstDayOfWeek) },
            restore = {
                CalendarWeekState(
                    it[0] as LocalDate, it[1] as LocalDate, it[2] as LocalDate, it[3] as DayOfWeek,
                )
            },
        )
    }
}
