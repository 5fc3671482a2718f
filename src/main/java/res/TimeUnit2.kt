/*
 * Holds plurals resource ids for year, month, day, hour and minute counts, read as static int
 * fields.
 */
package res

import com.talnero.helpdesk.R

/**
 * The plurals resources used by TimeAgoFormatter.
 */
object TimeUnit2 {
    @JvmField val YEARS = R.plurals.years
    @JvmField val MONTHS = R.plurals.months
    @JvmField val DAYS = R.plurals.days
    @JvmField val HOURS = R.plurals.hours
    @JvmField val MINUTES = R.plurals.minutes
}
