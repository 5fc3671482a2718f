package app.di6

import android.content.Context
import app.res.Plurals
import kotlin.math.abs

/**
 * Class that formats and returns the time elapsed between two times in a human-readable format.
 */
class RelativeTimeFormatter(
    private val context: Context
) {

    /**
     * Returns a formatted string indicating the time elapsed between the two provided system
     * times, in the largest fitting unit from seconds up to years.
     *
     * The absolute difference is used, so the order of the two times does not matter.
     *
     * @param amountItemCreationTime one of the two times in milliseconds.
     * @param currentTime the other time in milliseconds.
     * @return a formatted string representing the elapsed time in a human-readable format.
     */
    fun formatElapsedTime(amountItemCreationTime: Long, currentTime: Long): String {
        // abs makes the argument order irrelevant: creation 10,000 ms and current 70,000 ms give
        // the same 60,000 ms difference as the reverse.
        val difference = abs(currentTime - amountItemCreationTime)

        // Branches are tested from the smallest unit up, so the first bound the difference falls
        // under picks the unit.
        return when {
            difference < MINUTE_IN_MILLIS -> {
                // Integer division truncates, so 59,999 ms shows as 59 seconds, and anything under
                // 1,000 ms shows as 0 seconds.
                val seconds = difference / SECOND_IN_MILLIS
                // The Int-cast count picks the plural form and the Long count fills the format
                // argument.
                context.resources.getQuantityString(
                    Plurals.seconds,
                    seconds.toInt(),
                    seconds
                )
            }

            difference < HOUR_IN_MILLIS -> {
                val minutes = difference / MINUTE_IN_MILLIS
                context.resources.getQuantityString(
                    Plurals.minutes,
                    minutes.toInt(),
                    minutes
                )
            }

            difference < DAY_IN_MILLIS -> {
                val hours = difference / HOUR_IN_MILLIS
                context.resources.getQuantityString(
                    Plurals.hours,
                    hours.toInt(),
                    hours
                )
            }

            difference < MONTH_IN_MILLIS -> {
                val days = difference / DAY_IN_MILLIS
                context.resources.getQuantityString(
                    Plurals.days,
                    days.toInt(),
                    days
                )
            }

            // A month is fixed at 30 days, so 45 days shows as 1 month and 363 days shows as 12
            // months.
            difference < YEAR_IN_MILLIS -> {
                val months = difference / MONTH_IN_MILLIS
                context.resources.getQuantityString(
                    Plurals.months,
                    months.toInt(),
                    months
                )
            }

            else -> {
                // A year is fixed at 364 days, so 400 days shows as 1 year.
                val years = difference / YEAR_IN_MILLIS
                context.resources.getQuantityString(
                    Plurals.years,
                    years.toInt(),
                    years
                )
            }
        }
    }

    /**
     * These units are fixed-length approximations, not calendar-aware.
     */
    private companion object {
        const val SECOND_IN_MILLIS = 1_000L
        const val MINUTE_IN_MILLIS = 60_000L
        const val HOUR_IN_MILLIS = 3_600_000L
        const val DAY_IN_MILLIS = 86_400_000L

        // 30 days
        const val MONTH_IN_MILLIS = 2_592_000_000L

        // 364 days
        const val YEAR_IN_MILLIS = 31_449_600_000L
    }
}
