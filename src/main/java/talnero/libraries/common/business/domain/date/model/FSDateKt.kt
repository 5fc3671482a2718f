/*
 * Turns any FSDate into text with the dateFormatters of the given DateFormats value; timeZone is
 * used only for zoned values.
 */
package talnero.libraries.common.business.domain.date.model

import java.time.ZoneId

import datetime.DateFormats

fun FSDate.formatDate(formatter: DateFormats, timeZone: ZoneId): String {
    return when (val date = this) {
        is FSDate.FSLocalDate -> date.localDate.format(formatter.dateFormatters)
        is FSDate.FSLocalTime -> date.localTime.format(formatter.dateFormatters)
        is FSDate.FSZonedDateTime -> date.zonedDateTime
            .withZoneSameInstant(timeZone)
            .format(formatter.dateFormatters)
    }
}
