package calendar

import java.io.Serializable
import java.time.LocalDate

/**
 * A day in the calendar and its [DayPosition].
 */
data class CalendarDay(
    val date: LocalDate,
    val position: DayPosition,
) : Serializable
