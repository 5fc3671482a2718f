/*
 * Turns an on-day event's start and end into a pair of display labels for a shown time window, and
 * tells whether a span covers the current moment. formatOnDayEvent picks a single-day form or a
 * multi-day range form, and both use either an all-day string resource or hh_mm times rendered by
 * FormatDateUseCase. The user's time zone comes from the authenticated user on every check, which
 * is why these methods suspend.
 */
package oncall.dayshift

import app.content.StringValue
import datetime.isAfterOrEqual
import datetime.isBeforeOrEqual
import datetime.startOfDay
import talnero.features.oncall.data.model.OnDayRalmeFenDetails
import talnero.libraries.common.business.domain.date.model.FSDate
import talnero.libraries.common.business.domain.date.model.FSFormat
import talnero.libraries.common.business.domain.date.usecase.FormatDateUseCase
import talnero.libraries.user.domain.interactor.AuthenticatedUserInteractor
import strings.DelegateShiftStrings
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

class OnDayEventTimeFormatter(
    private val formatDateUseCase: FormatDateUseCase,
    private val authenticatedUserInteractor: AuthenticatedUserInteractor
) {
    // Inclusive count of calendar days from start to end
    private fun daysBetween(start: ZonedDateTime, end: ZonedDateTime): Long =
        ChronoUnit.DAYS.between(start.toLocalDate(), end.toLocalDate()) + 1

    /**
     * Wraps the time as an FSZonedDateTime so FormatDateUseCase renders it in the given format.
     */
    private suspend fun formatDateText(time: ZonedDateTime, fsFormat: FSFormat): String = formatDateUseCase(
        FormatDateUseCase.Parameter(
            FSDate.FSZonedDateTime(time), fsFormat
        )
    )

    private suspend fun buildDayRangeText(
        windowStart: ZonedDateTime,
        windowEnd: ZonedDateTime,
        eventStart: ZonedDateTime,
        eventEnd: ZonedDateTime
    ): Pair<StringValue, StringValue> {
        // windowEnd is exclusive, so one second is removed first: a window from Mon 00:00 to Wed
        // 00:00 gives 2 days, not 3.
        val totalDays = daysBetween(windowStart, windowEnd.minusSeconds(1))
        // The event's 1-based day in the window: an event starting Tue in that window gives 2, so
        // the counter reads (2/2).
        val currentDay = daysBetween(windowStart, eventStart)
        val format = "($currentDay/$totalDays)"

        // On the window's first day, the left label is the start time, or all-day when the start
        // is the beginning of the user's day, and the right label is the counter.
        return if (eventStart.toLocalDate() == windowStart.toLocalDate()) {
            val toValue = if (eventStart.isOnUserDate())
                StringValue.StringID(DelegateShiftStrings.allDay) else
                StringValue.Text(formatDateText(eventStart, FSFormat.hh_mm))
            Pair(toValue, StringValue.Text(format))
        } else if (eventStart.toLocalDate() == windowEnd.minusSeconds(1).toLocalDate()) {
            val toValue: StringValue =
                if (eventEnd == eventStart.plusDays(1)) {
                    StringValue.StringID(DelegateShiftStrings.allDay)
                } else {
                    StringValue.Text(formatDateText(eventEnd, FSFormat.hh_mm))
                }
            Pair(StringValue.Text(format), toValue)
        } else {
            // Any middle day shows all-day followed by the counter.
            Pair(StringValue.StringID(DelegateShiftStrings.allDay), StringValue.Text(format))
        }
    }

    private suspend fun buildSameDayText(
        eventStart: ZonedDateTime,
        eventEnd: ZonedDateTime
    ): Pair<StringValue, StringValue?> {
        // == on ZonedDateTime also compares the zone, so an end expressed in another zone never
        // counts as all-day here; only the all-day case leaves the second label null.
        return if (eventStart.isOnUserDate() && eventEnd == eventStart.plusDays(1)) {
            Pair(StringValue.StringID(DelegateShiftStrings.allDay), null)
        } else {
            Pair(
                StringValue.Text(formatDateText(eventStart, FSFormat.hh_mm)),
                StringValue.Text(formatDateText(eventEnd, FSFormat.hh_mm))
            )
        }
    }

    /**
     * Fetched from the authenticated user on every call; nothing is cached here.
     */
    private suspend fun getUserTimeZone(): ZoneId = authenticatedUserInteractor.getCurrentUserDetail().userTimeZone

    // True when this time is the start of its day in the user's time zone
    private suspend fun ZonedDateTime.isOnUserDate(): Boolean = this.isEqual(startOfDay(getUserTimeZone()))

    suspend fun formatOnDayEvent(
        windowStart: ZonedDateTime,
        windowEnd: ZonedDateTime,
        details: OnDayRalmeFenDetails
    ): Pair<StringValue, StringValue?> {
        // A window that stays within one calendar day once its exclusive end is pulled back, such
        // as Mon 00:00 to Tue 00:00, uses the single-day form.
        if (windowStart.toLocalDate() == windowEnd.minusSeconds(1).toLocalDate())
            return buildSameDayText(details.onDayEventStartDateTime, details.onDayEventEndDateTime)

        return buildDayRangeText(
            windowStart,
            windowEnd,
            details.onDayEventStartDateTime,
            details.onDayEventEndDateTime
        )
    }

    /**
     * Passes when the current moment, converted to the user's zone, lies between startTime and
     * endTime as judged by isAfterOrEqual and isBeforeOrEqual.
     */
    suspend fun isOngoingNow(startTime: ZonedDateTime, endTime: ZonedDateTime): Boolean {
        return ZonedDateTime.now()
            .withZoneSameInstant(getUserTimeZone()).run {
                isAfterOrEqual(startTime) && isBeforeOrEqual(endTime)
            }
    }
}
