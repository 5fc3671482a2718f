/*
 * Exposes plural resource ids as static fields through @JvmField, so Java reads Plurals.seconds
 * without going through INSTANCE.
 */
package app.res

import com.talnero.helpdesk.R

/**
 * The plural resources used by RelativeTimeFormatter.
 */
object Plurals {
    @JvmField val seconds = R.plurals.seconds
    @JvmField val minutes = R.plurals.minutes
    @JvmField val hours = R.plurals.hours
    @JvmField val days = R.plurals.days
    @JvmField val months = R.plurals.months
    @JvmField val years = R.plurals.years
}
