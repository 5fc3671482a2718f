/*
 * Groups the month and week calendar states with the weekday order and the current date. It adds a
 * visibility flag that starts true and is read and set through methods.
 */
package shift.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.calendar.ui.CalendarMonthState
import ui.daterange.CalendarWeekState
import java.time.DayOfWeek
import java.time.LocalDate

class CalendarContentState(
    val monthState: CalendarMonthState,
    val weekState: CalendarWeekState,
    val daysOfWeek: List<DayOfWeek>,
    val currentDate: LocalDate
) {
    /**
     * Backed by Compose state, so composables that call isVisible recompose when setVisible
     * changes it.
     */
    private val visible: MutableState<Boolean> = mutableStateOf(true)

    fun isVisible() = visible.value

    fun setVisible(isVisible: Boolean) {
        visible.value = isVisible
    }
}
