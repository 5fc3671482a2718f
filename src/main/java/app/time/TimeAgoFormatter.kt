/*
 * Turns the time between two zoned instants into a single translated phrase that uses the largest
 * unit that has reached at least one. Years and months come from a calendar Period between the two
 * local dates, while days, hours and minutes come from the exact Duration. Each branch passes its
 * count to the translator twice: once to pick the plural form and once as the format argument.
 */
package app.time

import app.content.StringValue
import java.time.Duration
import java.time.Period
import java.time.ZonedDateTime
import language.FsPirateLanguage
import res.TimeUnit2

class TimeAgoFormatter(
    private val fsPirateLanguage: FsPirateLanguage
) {
    // Uses the largest unit that is at least one; empty when less than a minute has passed.
    fun formatElapsed(startTime: ZonedDateTime, endTime: ZonedDateTime): String {
        val duration = Duration.between(startTime, endTime)
        // Only the dates are compared, each in its own zone, so 15 Jan 23:00 to 15 Feb 00:30
        // already counts as one month.
        val period = Period.between(startTime.toLocalDate(), endTime.toLocalDate())

        // A reversed range gives negative counts, so no branch matches and the result is empty.
        return when {
            period.years > 0 -> {
                val years = period.years
                fsPirateLanguage.translate(
                    StringValue.PluralsID(
                        TimeUnit2.YEARS,
                        years,
                        listOf(years)
                    )
                )
            }
            period.months > 0 -> {
                val months = period.months
                fsPirateLanguage.translate(
                    StringValue.PluralsID(
                        TimeUnit2.MONTHS,
                        months,
                        listOf(months)
                    )
                )
            }
            // Days come from the Duration, not the Period, so 23:00 to 01:00 the next day is 2
            // hours rather than 1 day; partial units are truncated, so 47 hours gives 1 day.
            duration.toDays() > 0 -> {
                val days = duration.toDays().toInt()
                fsPirateLanguage.translate(
                    StringValue.PluralsID(
                        TimeUnit2.DAYS,
                        days,
                        listOf(days)
                    )
                )
            }
            duration.toHours() > 0 -> {
                val hours = duration.toHours().toInt()
                fsPirateLanguage.translate(
                    StringValue.PluralsID(
                        TimeUnit2.HOURS,
                        hours,
                        listOf(hours)
                    )
                )
            }
            duration.toMinutes() > 0 -> {
                val minutes = duration.toMinutes().toInt()
                fsPirateLanguage.translate(
                    StringValue.PluralsID(
                        TimeUnit2.MINUTES,
                        minutes,
                        listOf(minutes)
                    )
                )
            }
            else -> ""
        }
    }
}
