/*
 * Bundles an index count with an optional first weekday and out-date style.
 */
package app.calendar.ui

import calendar.OutDateStyle
import java.time.DayOfWeek

data class CalendarInfo(
    val indexCount: Int,
    val firstDayOfWeek: DayOfWeek? = null,
    val outDateStyle: OutDateStyle? = null,
)
