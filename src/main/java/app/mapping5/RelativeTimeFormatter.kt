/*
 * Turns a delegation's start date into a localized "time left" label, or an activated label once
 * that date has passed. map unwraps the Input, formatDelegation handles a missing delegation, and
 * formatRelativeDate picks the largest whole unit of days, hours or minutes. Each unit fills its
 * own plural resource into one shared template.
 */
package app.mapping5

import android.content.Context
import approval4.TelveVoDelegation
import com.talnero.helpdesk.R
import talnero.libraries.core.ui.mapper.DispatchedMapper
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.CoroutineDispatcher

class RelativeTimeFormatter(
    dispatcher: CoroutineDispatcher,
    private val context: Context
) : DispatchedMapper<RelativeTimeFormatter.Input, String>(dispatcher) {

    private fun formatRelativeDate(dateString: String?): String {
        // A missing date gives an empty string rather than any label.
        if (null == dateString) return ""
        // A string without an offset or zone, or one that is otherwise malformed, throws
        // DateTimeParseException, which is not caught here.
        val dateTime = ZonedDateTime.parse(dateString, DateTimeFormatter.ISO_DATE_TIME)
        val now = ZonedDateTime.now()
        // A start date equal to now or already past shows the activated label instead of a
        // countdown.
        return if (dateTime.isAfter(now)) {
            // Days count whole 24-hour spans, not calendar-date changes: 23:00 today to 01:00 tomorrow
            // shows 2 hours left. Both times are compared as instants.
            val daysBetween = ChronoUnit.DAYS.between(now, dateTime)
            // ChronoUnit.between truncates, so 1 day 23 hours left gives daysBetween 1, and the
            // first branch shows "1 day".
            val hoursBetween = ChronoUnit.HOURS.between(now, dateTime)
            val minutesBetween = ChronoUnit.MINUTES.between(now, dateTime)
            when {
                daysBetween > 0 -> String.format(
                    context.getString(R.string.user_account_days_left_template),
                    context.resources.getQuantityString(
                        R.plurals.days_left,
                        daysBetween.toInt(),
                        daysBetween.toInt()
                    )
                )
                hoursBetween >= 1 -> String.format(
                    context.getString(R.string.user_account_days_left_template),
                    context.resources.getQuantityString(
                        R.plurals.hours_left,
                        hoursBetween.toInt(),
                        hoursBetween.toInt()
                    )
                )
                // With 59 minutes 50 seconds left, hoursBetween is 0 and minutesBetween is 59;
                // under one minute falls to the else branch, which still shows 1 minute so the
                // count never reads zero.
                minutesBetween >= 1 -> String.format(
                    context.getString(R.string.user_account_days_left_template),
                    context.resources.getQuantityString(
                        R.plurals.minutes_left ,
                        minutesBetween.toInt(),
                        minutesBetween.toInt()
                    )
                )
                else -> String.format(
                    context.getString(R.string.user_account_days_left_template),
                    context.resources.getQuantityString(
                        R.plurals.minutes_left ,
                        1, 1
                    )
                )
            }
        } else context.getString(R.string.account_info_activated)
    }

    /**
     * Only startDate is used, and a null delegation gives an empty string.
     */
    private fun formatDelegation(delegation: TelveVoDelegation?): String {
        if (delegation == null) return ""
        return formatRelativeDate(delegation.startDate)
    }

    override suspend fun map(input: Input): String = formatDelegation(input.delegation)

    data class Input(val delegation: TelveVoDelegation?)
}
