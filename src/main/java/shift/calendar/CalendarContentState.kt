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
     * Backed by Compose state, so toggling visibility recomposes its readers; it starts visible.
     */
    private var visible by mutableStateOf(true)

    fun isVisible() = visible

    fun setVisible(isVisible: Boolean) {
        visible = isVisible
    }
}
