/*
 * Splits one shift event into per-day slices that stay within a requested window in the user's
 * time zone. The event's start and end are moved into that zone, and each one that falls in
 * daylight time is moved back by the zone's DST savings. A cursor then starts at the later of the
 * window start and the adjusted event start. Each slice runs from the cursor to the next midnight
 * or to the event end, whichever comes first, and every slice carries the event with its adjusted
 * times.
 */
package talnero.features.oncall.data.datasource.remote.paging.helper

import datetime.isBeforeOrEqual
import datetime.startOfDay
import talnero.features.oncall.data.model.OnDayRalmeFenDetails
import talnero.features.oncall.data.model.ShiftEvent
import talnero.features.oncall.data.model.RalmeFenGroup
import java.time.ZonedDateTime
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class RalmeFenPagingSourceUtil(private val userTimeZone: TimeZone) {

    fun splitShiftEventIntoDayItems(userZoneStartDate: ZonedDateTime, userZoneEndDate: ZonedDateTime, shiftEvent: ShiftEvent): List<RalmeFenGroup.ShiftEventItem> {
        var earliestInDay = userZoneStartDate
        val shiftEventItems = mutableListOf<RalmeFenGroup.ShiftEventItem>()
        val zoneId = userTimeZone.toZoneId()
        var eventStart = shiftEvent.eventStartDateTime.withZoneSameInstant(zoneId)
        var eventStartDateDate = Date.from(eventStart.toInstant())
        // With one hour of DST savings, a start of 10:00 that falls in daylight time becomes
        // 09:00, while a start outside daylight time is left unchanged.
        val correctEventStartDate =
            if (userTimeZone.inDaylightTime(eventStartDateDate)) eventStart.minusSeconds(TimeUnit.MILLISECONDS.toSeconds(userTimeZone.dstSavings.toLong())) else eventStart
        var eventEnd = shiftEvent.eventEndDateTime.withZoneSameInstant(zoneId)
        var eventEndDate = Date.from(eventEnd.toInstant())
        val correctEventEndDate =
            if (userTimeZone.inDaylightTime(eventEndDate)) eventEnd.minusSeconds(TimeUnit.MILLISECONDS.toSeconds(userTimeZone.dstSavings.toLong())) else eventEnd

        // Start from whichever is later: the requested start date or the event's start
        if (!correctEventStartDate.isBeforeOrEqual(userZoneStartDate)) earliestInDay = correctEventStartDate

        // An event that ends at or before the cursor, or a cursor already past the window end,
        // gives an empty list.
        while (earliestInDay.isBeforeOrEqual(userZoneEndDate) && earliestInDay.isBefore(correctEventEndDate)) {
            // A cursor at 22:00 on the 3rd gives midnight starting the 4th, and that midnight
            // becomes the next slice's start.
            val latestInDay = earliestInDay.plusDays(1).startOfDay(zoneId)
            val newLatestInDay = if (latestInDay.isAfter(correctEventEndDate)) correctEventEndDate else latestInDay
            val onDayTicketDetail = OnDayRalmeFenDetails(earliestInDay, newLatestInDay)
            val eventSplitInDay = shiftEvent.copy(
                eventStartDateTime = correctEventStartDate,
                eventEndDateTime = correctEventEndDate,
            )
            shiftEventItems.add(RalmeFenGroup.ShiftEventItem(eventSplitInDay, onDayTicketDetail))
            earliestInDay = latestInDay
        }
        return shiftEventItems
    }
}
