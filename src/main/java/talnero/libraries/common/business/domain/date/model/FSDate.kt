/*
 * Wraps one of three java.time values in a closed set, so callers can take any of them and branch
 * over all cases.
 */
package talnero.libraries.common.business.domain.date.model

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime

sealed interface FSDate {
    data class FSLocalDate(val localDate: LocalDate) : FSDate
    data class FSLocalTime(val localTime: LocalTime) : FSDate
    data class FSZonedDateTime(val zonedDateTime: ZonedDateTime) : FSDate
}
