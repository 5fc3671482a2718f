/*
 * Turns a past timestamp into a short relative phrase, using the largest whole unit out of days,
 * hours and minutes. Those units go through FsPirateLanguage as plural resources, while anything
 * under a minute reads a fixed string straight from the Context.
 */
package approval.priority

import android.content.Context
import app.content.StringValue
import language.FsPirateLanguage
import com.talnero.helpdesk.R
import java.time.Duration
import java.time.ZonedDateTime

class RelativeTimeFormatter(
    private val context: Context,
    private val fsPirateLanguage: FsPirateLanguage
) {
    fun formatTimeAgo(zonedDateTime: ZonedDateTime): String {
        // A timestamp in the future gives a negative duration, so no unit count is above zero and
        // the result is the just-now text.
        val duration = Duration.between(zonedDateTime, ZonedDateTime.now())

        // Units are truncated, not rounded: 90 minutes gives toDays 0 and toHours 1, so the result
        // is the hours plural with count 1; 59 seconds falls through to just now.
        return when {
            // The count is passed twice, once to pick the plural form and once as the format
            // argument.
            duration.toDays() > 0 -> fsPirateLanguage.translate(
                StringValue.PluralsID(
                    R.plurals.days,
                    duration.toDays().toInt(),
                    listOf(duration.toDays().toInt())
                )
            )
            duration.toHours() > 0 -> fsPirateLanguage.translate(
                StringValue.PluralsID(
                    R.plurals.hours,
                    duration.toHours().toInt(),
                    listOf(duration.toHours().toInt())
                )
            )
            duration.toMinutes() > 0 -> fsPirateLanguage.translate(
                StringValue.PluralsID(
                    R.plurals.minutes,
                    duration.toMinutes().toInt(),
                    listOf(duration.toMinutes().toInt())
                )
            )
            else -> context.getString(R.string.just_now)
        }
    }
}
