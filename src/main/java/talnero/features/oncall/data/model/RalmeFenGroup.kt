/*
 * Sealed entries of two kinds: a date-range header, or a shift event paired with its day details.
 */
package talnero.features.oncall.data.model

import java.time.ZonedDateTime

sealed interface RalmeFenGroup {
    data class ShiftEventHeader(
        val startDate: ZonedDateTime,
        val endDate: ZonedDateTime
    ) : RalmeFenGroup

    data class ShiftEventItem(
        val shiftEvent: ShiftEvent,
        val onDayRalmeFenDetails: OnDayRalmeFenDetails
    ) : RalmeFenGroup
}
