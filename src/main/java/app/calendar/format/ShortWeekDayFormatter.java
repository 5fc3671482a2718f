package app.calendar.format;

import java.util.Locale;

import org.threeten.bp.format.j_2;

public final class ShortWeekDayFormatter implements WeekDayFormatter {

    @Override
    public CharSequence format(Cn.b_2 dayOfWeek) {
        // The default locale is read on every call, so labels follow locale changes.
        return dayOfWeek.getDisplayName(
                j_2.SHORT,
                Locale.getDefault()
        );
    }
}
