/*
 * Pairs an event's zoned start and end date-times.
 */
package talnero.features.oncall.data.model

import java.time.ZonedDateTime

data class OnDayRalmeFenDetails(val onDayEventStartDateTime: ZonedDateTime,
                                   val onDayEventEndDateTime: ZonedDateTime
)
