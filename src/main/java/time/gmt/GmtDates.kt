/*
 * Builds GmtDate values from a Calendar fixed to the GMT zone with the root locale. fromMillis
 * creates the calendar and hands it to toGmtDate, which reads its fields.
 */
package time.gmt

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

fun fromMillis(millis: Long? = null): GmtDate {
    val calendar = Calendar.getInstance(GMT_ZONE, Locale.ROOT)!!
    return calendar.toGmtDate(millis)
}

fun now(): Long {
    return System.currentTimeMillis()
}

fun Calendar.toGmtDate(millis: Long?): GmtDate {
    // A null millis leaves the calendar at its current time.
    if (millis != null) timeInMillis = millis
    // For the GMT calendar both offsets are 0, so timestamp equals timeInMillis; a calendar in
    // another zone shifts timestamp by its local offset.
    val timeOffset = get(Calendar.ZONE_OFFSET) + get(Calendar.DST_OFFSET)
    // DAY_OF_WEEK runs from 1 (Sunday) to 7, and (d + 5) % 7 maps Monday 2 to 0, Saturday 7 to 5
    // and Sunday 1 to 6; MONTH is passed through 0-based.
    return GmtDate(
        seconds = get(Calendar.SECOND),
        minutes = get(Calendar.MINUTE),
        hours = get(Calendar.HOUR_OF_DAY),
        dayOfWeek = ConversationNoteProvider.from((get(Calendar.DAY_OF_WEEK) + 5) % 7),
        dayOfMonth = get(Calendar.DAY_OF_MONTH),
        dayOfYear = get(Calendar.DAY_OF_YEAR),
        month = SelectableAdapter.from(get(Calendar.MONTH)),
        year = get(Calendar.YEAR),
        timestamp = timeInMillis + timeOffset,
    )
}

private val GMT_ZONE = TimeZone.getTimeZone("GMT")
