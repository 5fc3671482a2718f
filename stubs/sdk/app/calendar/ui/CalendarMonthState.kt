// Stand-in for the month paging state and month calendar of the Compose calendar library that the
// on-call shift calendar uses (the library is not served by the registry here). One page a month
// between startMonth and endMonth in a snapping LazyRow; the visible month follows the scroll.
package app.calendar.ui

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.Modifier
import calendar.CalendarDay
import calendar.DayType
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

/** A month and its week rows of seven days each. */
class CalendarMonth(val month: YearMonth, val weeks: List<List<CalendarDay>>)

class CalendarMonthState(
    val startMonth: YearMonth,
    val endMonth: YearMonth,
    firstVisibleMonth: YearMonth,
    val firstDayOfWeek: DayOfWeek,
) {
    internal val listState = LazyListState(indexOf(firstVisibleMonth))

    internal val monthCount: Int get() = indexOf(endMonth) + 1

    private val visibleMonthState: State<CalendarMonth> = derivedStateOf {
        monthAt(listState.firstVisibleItemIndex)
    }

    val visibleMonth: CalendarMonth get() = visibleMonthState.value

    internal val weeksState: State<List<List<CalendarDay>>> = derivedStateOf { visibleMonth.weeks }

    suspend fun scrollToMonth(month: YearMonth) = listState.scrollToItem(indexOf(month))

    suspend fun animateScrollToMonth(month: YearMonth) = listState.animateScrollToItem(indexOf(month))

    internal fun monthAt(index: Int): CalendarMonth {
        val month = startMonth.plusMonths(index.toLong())
        val first = month.atDay(1).with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
        val weeks = generateSequence(first) { it.plusWeeks(1) }
            .takeWhile { !it.isAfter(month.atEndOfMonth()) }
            .map { weekStart ->
                (0L until 7L).map { offset ->
                    val date = weekStart.plusDays(offset)
                    val position = when (YearMonth.from(date).compareTo(month)) {
                        0 -> DayType.MonthDate
                        -1 -> DayType.InDate
                        else -> DayType.OutDate
                    }
                    CalendarDay(date, position)
                }
            }.toList()
        return CalendarMonth(month, weeks)
    }

    private fun indexOf(month: YearMonth): Int =
        ChronoUnit.MONTHS.between(startMonth, month).toInt()
            .coerceIn(0, ChronoUnit.MONTHS.between(startMonth, endMonth).toInt())

    companion object {
        fun saver() = listSaver<CalendarMonthState, Any>(
            save = { listOf(it.startMonth, it.endMonth, it.visibleMonth.month, it.firstDayOfWeek) },
            restore = {
                CalendarMonthState(
                    it[0] as YearMonth, it[1] as YearMonth, it[2] as YearMonth, it[3] as DayOfWeek,
                )
            },
        )
    }
}

object CalendarStateFactory {
    @Composable
    fun rememberCalendarState(
        startMonth: YearMonth,
        endMonth: YearMonth,
        initialMonth: YearMonth,
        startWeekDay: DayOfWeek,
    ): CalendarMonthState = rememberSaveable(
        startMonth, endMonth, initialMonth, startWeekDay,
        saver = CalendarMonthState.saver(),
    ) {
        CalendarMonthState(startMonth, endMonth, initialMonth, startWeekDay)
    }
}

@Composable
fun HorizontalCalendar(
    state: CalendarMonthState,
    modifier: Modifier = Modifier,
    calendarDay: @Composable (CalendarDay) -> Unit,
) {
    LazyRow(
        modifier = modifier,
        state = state.listState,
        flingBehavior = rememberSnapFlingBehavior(state.listState),
    ) {
        items(state.monthCount) { index ->
            Column(modifier = Modifier.fillParentMaxWidth()) {
                state.monthAt(index).weeks.forEach { week ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        week.forEach { day ->
                            Box(modifier = Modifier.weight(1f)) { calendarDay(day) }
                        }
                    }
                }
            }
        }
    }
}
