/*
 * Labels a weekday with its short display name, reading the default locale anew on every call.
 */
package app.calendar.format;

import java.util.Locale;

import org.threeten.bp.format.TextStyle;

public final class ShortWeekDayFormatter implements WeekDayFormatter {

    @Override
    public CharSequence format(org.threeten.bp.DayOfWeek dayOfWeek) {
        return dayOfWeek.getDisplayName(
                TextStyle.SHORT,
                Locale.getDefault()
        );
    }
}
