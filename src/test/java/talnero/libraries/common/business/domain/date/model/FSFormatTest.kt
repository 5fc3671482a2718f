/*
 * Checks how FSFormat patterns turn into formatters for the account's date order and the user's
 * 12- or 24-hour clock, and how FSDate values are shifted into the user's zone. Zoned values are
 * converted to the zone, and local dates are not.
 */
package talnero.libraries.common.business.domain.date.model

import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import talnero.libraries.user.data.model.account.AccountDetail.DataFormat
import talnero.libraries.user.data.model.user.UserDetail.TimeFormat

/** How ticket, approval and on-call dates are shown: account date order, user clock and user zone. */
@RunWith(RobolectricTestRunner::class)
class FSFormatTest {

    /**
     * 10:00 UTC on 5 March 2024. In Kolkata, at UTC+5:30, this is 15:30, the time in the expected
     * strings.
     */
    private val utcTen = FSDate.FSZonedDateTime(ZonedDateTime.of(2024, 3, 5, 10, 0, 0, 0, ZoneOffset.UTC))
    private val kolkata = ZoneId.of("Asia/Kolkata")

    @Test
    fun datesFollowTheAccountOrderUserClockAndUserZone() {
        // The same pattern gives day-month-year, month-day-year or year-month-day order depending
        // on DataFormat. TF_12 turns 15:30 into "3:30 PM".
        assertEquals("05 Mar 2024, 15:30", utcTen.formatDate(
            FSFormat.dd_MMM_yyyy_h_mm_a.getFSDateFormatter(DataFormat.DAY_MONTH_YEAR, TimeFormat.TF_24), kolkata))
        assertEquals("Mar 05, 2024, 15:30", utcTen.formatDate(
            FSFormat.dd_MMM_yyyy_h_mm_a.getFSDateFormatter(DataFormat.MONTH_DAY_YEAR, TimeFormat.TF_24), kolkata))
        assertEquals("2024 Mar 05, 3:30 PM", utcTen.formatDate(
            FSFormat.dd_MMM_yyyy_h_mm_a.getFSDateFormatter(DataFormat.YEAR_MONTH_DAY, TimeFormat.TF_12), kolkata))
        // A local date is shown as it is, whatever the user's zone.
        assertEquals("2024 Mar 05", FSDate.FSLocalDate(LocalDate.of(2024, 3, 5)).formatDate(
            FSFormat.dd_MMM_yyyy.getFSDateFormatter(DataFormat.YEAR_MONTH_DAY, TimeFormat.TF_12), ZoneId.of("Pacific/Kiritimati")))
    }
}
