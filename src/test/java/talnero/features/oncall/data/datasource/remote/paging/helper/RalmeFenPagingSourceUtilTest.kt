/*
 * Checks splitShiftEventIntoDayItems, which cuts one shift event into items split at each midnight
 * of the util's zone, UTC here. The days helper builds a fixed event and reduces each item to its
 * own start and end instants, so each case reads as a list of day windows. The range clips the
 * first window and stops new days from starting past its end, and each item still carries the
 * whole shift.
 */
package talnero.features.oncall.data.datasource.remote.paging.helper

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import talnero.features.oncall.data.model.OnCallRosterType
import talnero.features.oncall.data.model.OnCallUser
import talnero.features.oncall.data.model.Schedule
import talnero.features.oncall.data.model.Shift
import talnero.features.oncall.data.model.ShiftEvent
import java.time.Instant
import java.time.ZonedDateTime
import java.util.TimeZone

/** How an on-call shift is cut into the per-day rows of the on-call calendar. */
class RalmeFenPagingSourceUtilTest {

    private val util = RalmeFenPagingSourceUtil(TimeZone.getTimeZone("UTC"))

    private fun at(text: String) = ZonedDateTime.parse(text)

    private fun day(start: String, end: String) = at(start).toInstant() to at(end).toInstant()

    private fun days(rangeStart: String, rangeEnd: String, start: String, end: String): List<Pair<Instant, Instant>> {
        // This constructor takes the event's end before its start.
        val event = ShiftEvent(1L, at(end), at(start), OnCallRosterType.PRIMARY, Schedule(2L, 3L, "Ops", null),
            Shift(4L, "Night", "UTC", 0L), OnCallUser(5L, "Ann", true, "ann@x.io", "3", null, null, null, null), false)
        return util.splitShiftEventIntoDayItems(at(rangeStart), at(rangeEnd), event).map {
            it.onDayRalmeFenDetails.onDayEventStartDateTime.toInstant() to it.onDayRalmeFenDetails.onDayEventEndDateTime.toInstant()
        }
    }

    @Test
    fun aShiftIsSplitAtEachMidnightUntilItEnds() {
        assertEquals(listOf(
            day("2026-03-02T22:00Z", "2026-03-03T00:00Z"),
            day("2026-03-03T00:00Z", "2026-03-04T00:00Z"),
            day("2026-03-04T00:00Z", "2026-03-04T03:00Z")
        ), days("2026-03-01T00:00Z", "2026-03-10T00:00Z", "2026-03-02T22:00Z", "2026-03-04T03:00Z"))
    }

    @Test
    fun theRangeClipsTheStartAndStopsNewDaysPastItsEnd() {
        // A shift from 20:00 on the 1st to 02:00 on the 2nd, with the range opening on the 2nd,
        // keeps only 00:00 to 02:00.
        assertEquals(listOf(day("2026-03-02T00:00Z", "2026-03-02T02:00Z")),
            days("2026-03-02T00:00Z", "2026-03-02T23:59Z", "2026-03-01T20:00Z", "2026-03-02T02:00Z"))
        // The range ends at 12:00 on the 3rd, yet the 3rd is listed in full up to midnight; the
        // 4th and 5th start past the range end and are dropped.
        assertEquals(listOf(
            day("2026-03-02T10:00Z", "2026-03-03T00:00Z"),
            day("2026-03-03T00:00Z", "2026-03-04T00:00Z")
        ), days("2026-03-01T00:00Z", "2026-03-03T12:00Z", "2026-03-02T10:00Z", "2026-03-05T10:00Z"))
        // A shift that ends exactly at the range start yields no day at all.
        assertTrue(days("2026-03-02T00:00Z", "2026-03-03T00:00Z", "2026-03-01T20:00Z", "2026-03-02T00:00Z").isEmpty())
    }

    private fun event(start: String, end: String) = ShiftEvent(1L, at(end), at(start), OnCallRosterType.PRIMARY, Schedule(2L, 3L, "Ops", null),
        Shift(4L, "Night", "UTC", 0L), OnCallUser(5L, "Ann", true, "ann@x.io", "3", null, null, null, null), false)

    @Test
    fun eachDayOfAShiftKeepsTheShiftsStartAndEnd() {
        val items = util.splitShiftEventIntoDayItems(at("2026-03-01T00:00Z"), at("2026-03-10T00:00Z"),
            event("2026-03-02T22:00Z", "2026-03-04T03:00Z"))
        assertEquals(List(3) { day("2026-03-02T22:00Z", "2026-03-04T03:00Z") }, items.map {
            it.shiftEvent.eventStartDateTime.toInstant() to it.shiftEvent.eventEndDateTime.toInstant()
        })
    }
}
