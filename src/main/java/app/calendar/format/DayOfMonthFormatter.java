/*
 * Turns a calendar day into its day-of-month text through a threetenbp formatter, either one
 * passed in or the pattern "d".
 */
package app.calendar.format;

import java.util.Locale;

/**
 * Provides just the day as a string
 */
public class DayOfMonthFormatter implements DateStringFormatter {

    private final org.threeten.bp.format.DateTimeFormatter formatter;

    public DayOfMonthFormatter() {
        // The default locale is read once here; "d" has no leading zero, so the 5th formats as
        // "5".
        this(org.threeten.bp.format.DateTimeFormatter.ofPattern("d", Locale.getDefault()));
    }

    /**
     * @param formatter formatter for dates
     */
    public DayOfMonthFormatter(org.threeten.bp.format.DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public String format(com.prolificinteractive.materialcalendarview.CalendarDay calendarDay) {
        return formatter.format(calendarDay.getDate());
    }
}
