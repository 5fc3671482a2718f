/*
 * Shows a month grid and a one-week row stacked in one Box and switches between them by
 * cross-fading their alpha and swapping their zIndex, keyed on calendarContentState.isVisible();
 * when it is true the week row is shown. The week row measures itself and writes its size into
 * shared state. CalendarView multiplies that height by the month's row count to animate the month
 * grid's height. Tapping a day in either calendar reports the date and calls setVisible(true),
 * which switches to the week row.
 */
package app.calendar

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.zIndex
import app.calendar.state.CalendarStateHolders
import app.calendar.ui.CalendarMonthState
import app.calendar.ui.HorizontalCalendar
import app.calendar.ui.WeekCalendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shift.calendar.CalendarContentState
import ui.daterange.CalendarWeekState
import calendar.DayType
import calendar.WeekDayType
import java.time.LocalDate

@Composable
fun CalendarView(
    calendarContentState: CalendarContentState,
    selectedDate: LocalDate,
    onDateSelected: (date: LocalDate) -> Unit,
    scope: CoroutineScope,
) {
    // Measured size of the week row, shared by the week calendar and the month height animation
    val sizeState: MutableState<DpSize> = remember {
        // Stays zero until the week row's first size report, so before that the month grid's
        // target height is 0.
        mutableStateOf(DpSize.Zero)
    }
    val monthState =
        calendarContentState.monthState
    // The size of the value held for this month state is taken as the number of week rows the
    // month grid needs.
    val rows = CalendarStateHolders.stateFor(monthState).value.size



    // When the week row is shown, the month grid shrinks to one row's height; otherwise it grows
    // to row height times rows. For example, a 48dp row and 6 rows give 288dp, reached over 250ms.
    val height: State<Dp> = animateDpAsState(
        targetValue = if (calendarContentState.isVisible()) sizeState.value.height else
            sizeState.value.height * rows,
        animationSpec = tween(durationMillis = 250)
    )
    // Both calendars align to the top start, so the week row sits over the first row of the month
    // grid.
    Box(contentAlignment = Alignment.TopStart) {
        HorizontalCalendarImpl(
            monthState = calendarContentState.monthState,
            onExpandedClick = { calendarContentState.setVisible(it) },
            height = height.value,
            isExpanded = calendarContentState.isVisible(),
            selectedDate = selectedDate,
            onDateSelected = onDateSelected,
            currentDate = calendarContentState.currentDate
        )

        WeekCalendarImpl(
            weekState = calendarContentState.weekState,
            onExpandedClick = { calendarContentState.setVisible(it) },
            isExpanded = calendarContentState.isVisible(),
            selectedDate = selectedDate,
            onDateSelected = onDateSelected,
            size = sizeState.value,
            onSizeChanged = {
                sizeState.value = it
            },
            currentDate = calendarContentState.currentDate
        )
    }
    // Launched when selectedDate changes, so the week row keeps following selectedDate.
    LaunchedEffect(calendarContentState.weekState, selectedDate) {
        calendarContentState.weekState.scrollToDate(selectedDate)
    }
}


@Suppress("MagicNumber")
@Composable
private fun HorizontalCalendarImpl(
    monthState: CalendarMonthState,
    height: Dp,
    isExpanded: Boolean,
    selectedDate: LocalDate,
    currentDate: LocalDate,
    onDateSelected: (date: LocalDate) -> Unit,
    onExpandedClick: (Boolean) -> Unit
) {
    // Fades the month grid from 1 to 0 when expanded, using the default animation spec rather than
    // the 250ms tween used for height.
    val scale: State<Float> = animateFloatAsState(
        targetValue = if (isExpanded) 0f else 1f
    )
    // zIndex flips at once while alpha is still animating, so the visible calendar is placed above
    // the other from the start of the fade.
    val index = (if (isExpanded) 0f else 1f)
    // Days outside the shown month never appear selected and get no border, even if their date
    // equals selectedDate.
    HorizontalCalendar(
        state = monthState,
        modifier = Modifier
            .height(height)
            .alpha(scale.value)
            .zIndex(index),
        calendarDay = { date ->
            val isCurrentMonth = date.position == DayType.MonthDate
            val isSelected = isCurrentMonth && selectedDate.isEqual(date.date)
            DayView(
                day = date.date,
                isSelected = isSelected,
                hasBorder = isCurrentMonth,
                isToday = date.date == currentDate,
                onClick = {
                    onDateSelected(it)
                    onExpandedClick(true)
                }
            )
        }
    )
}



@Suppress("MagicNumber")
@Composable
private fun WeekCalendarImpl(
    weekState: CalendarWeekState,
    size: DpSize,
    isExpanded: Boolean,
    selectedDate: LocalDate,
    onDateSelected: (date: LocalDate) -> Unit,
    onExpandedClick: (Boolean) -> Unit,
    onSizeChanged: (DpSize) -> Unit,
    currentDate: LocalDate
) {

    // Converts the pixel size reported by onSizeChanged into Dp.
    val density = LocalDensity.current
    val scale: State<Float> = animateFloatAsState(
        targetValue = if (isExpanded) 1f else 0f
    )
    // Mirrors the month grid's index, so exactly one of the two calendars has zIndex 1 at a time.
    val index = (if (isExpanded) 1f else 0f)
    WeekCalendar(
        state = weekState,
        calendarDay = { date ->
            val isCurrentWeek = date.position == WeekDayType.RangeDate
            val isSelected = isCurrentWeek && selectedDate.isEqual(date.date)
            DayView(
                day = date.date,
                isSelected = isSelected,
                hasBorder = isCurrentWeek,
                isToday = date.date == currentDate,
                onClick = {
                    onDateSelected(it)
                    onExpandedClick(true)
                }
            )
        },
        modifier = Modifier
            .wrapContentHeight()
            .onSizeChanged { intSize ->
                with(density) {
                    // At density 3, a 1080×144 px row becomes 360×48 dp.
                    val newSize =
                        DpSize(intSize.width.toDp(), intSize.height.toDp())
                    // Reports only a size that differs from the one already held, so a relayout at
                    // the same size does not write back into the shared state.
                    if (size != newSize) {
                        onSizeChanged(newSize)
                    }
                }
            }
            .alpha(scale.value)
            .zIndex(index)
    )

}
