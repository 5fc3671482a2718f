/*
 * Extensions for day bounds, Sunday-to-Saturday week bounds, and comparisons of ZonedDateTime. A
 * week's start is startOfWeekDate followed by startOfDay, and its end is endOfWeekDate followed by
 * endOfDay.
 */
@file:JvmName("ZonedDateTimeUtilsKt")

package datetime

import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters

/**
 * The time becomes 23:59:59 with zero nanoseconds, so moments later in that final second fall
 * after it. The zone is unchanged.
 */
fun ZonedDateTime.endOfDay(): ZonedDateTime = this.with(LocalTime.of(23, 59, 59))

fun ZonedDateTime.startOfWeekDay(zoneId: ZoneId): ZonedDateTime {
    return this.startOfWeekDate(zoneId).startOfDay(zoneId)
}

/**
 * The Sunday is picked in this value's own zone before converting to zoneId, so a Wednesday moves
 * back to the Sunday before it and a Sunday stays put.
 */
fun ZonedDateTime.startOfWeekDate(zoneId: ZoneId): ZonedDateTime {
    return this.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY)).withZoneSameInstant(zoneId)
}

/**
 * endOfDay runs after the zone conversion, so 23:59:59 applies on the converted date in zoneId.
 */
fun ZonedDateTime.endOfWeekDay(zoneId: ZoneId): ZonedDateTime {
    return this.endOfWeekDate(zoneId).endOfDay()
}

fun ZonedDateTime.endOfWeekDate(zoneId: ZoneId): ZonedDateTime {
    return this.with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY)).withZoneSameInstant(zoneId)
}

/**
 * The calendar date is taken in this value's zone, then placed at the start of that day in zoneId.
 * Where a DST gap skips midnight, that start is the earliest valid time.
 */
fun ZonedDateTime.startOfDay(zoneId: ZoneId): ZonedDateTime {
    return this.toLocalDate().atStartOfDay(zoneId)
}

/**
 * Each value is truncated in its own zone, so with DAYS the comparison is between their local
 * midnights.
 */
fun ZonedDateTime.isAfterTruncated(zonedDateTime: ZonedDateTime, chronoUnit: ChronoUnit): Boolean {
    return truncatedTo(chronoUnit).isAfter(zonedDateTime.truncatedTo(chronoUnit))
}

/**
 * isEqual compares instants, so the same moment in two zones counts as equal.
 */
fun ZonedDateTime.isAfterOrEqual(zonedDateTime: ZonedDateTime): Boolean {
    return isAfter(zonedDateTime) || isEqual(zonedDateTime)
}

fun ZonedDateTime.isBeforeTruncated(zonedDateTime: ZonedDateTime, chronoUnit: ChronoUnit): Boolean {
    return truncatedTo(chronoUnit).isBefore(zonedDateTime.truncatedTo(chronoUnit))
}

fun ZonedDateTime.isBeforeOrEqual(zonedDateTime: ZonedDateTime): Boolean {
    return isBefore(zonedDateTime) || isEqual(zonedDateTime)
}

/**
 * Unlike isEqual, == also compares zone and offset, so the same truncated instant in two zones is
 * not the same.
 */
fun ZonedDateTime.isSameTruncated(zonedDateTime: ZonedDateTime, chronoUnit: ChronoUnit): Boolean {
    return truncatedTo(chronoUnit) == zonedDateTime.truncatedTo(chronoUnit)
}

fun ZonedDateTime.toEpochMillis(): Long {
    return toInstant().toEpochMilli()
}
