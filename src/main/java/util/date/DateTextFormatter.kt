/*
 * Turns an optional date into text and inserts that text into a string resource.
 */
package util.date

import android.content.Context
import android.text.format.DateUtils
import app.remoteconfig.DateParser
import com.talnero.helpdesk.R
import java.util.Date

object DateTextFormatter {

    @JvmStatic
    fun formatDateOrTime(context: Context, date: Date?, is24HourFormat: Boolean): String {
        // A null date inserts an empty string. A date from today shows only the time, and any
        // other date uses relative text. If time formatting returns null, an empty string is used
        // instead.
        val dateTime = if (date == null) ""
            else when (DateUtils.isToday(date.time)) {
                    true -> DateParser.formatDate(date, if (is24HourFormat) "H:mm" else "h:mm a") ?: ""
                    false -> DateParser.getRelativeTimeText(date.time)
                }
        return context.getString(R.string.pg_approval_time_ago_suffix, dateTime)
    }
}
