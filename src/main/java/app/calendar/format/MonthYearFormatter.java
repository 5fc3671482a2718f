/*
 * Produces the month-and-year title by applying a threetenbp formatter to the day's date.
 */
package app.calendar.format;

/**
 * Shows Month and Year
 */
public class MonthYearFormatter implements TitleFormatter {

    private final org.threeten.bp.format.DateTimeFormatter formatter;

    public MonthYearFormatter() {
        // LLLL is the standalone full month name and yyyy the year; no locale is passed here.
        this(org.threeten.bp.format.DateTimeFormatter.ofPattern("LLLL yyyy"));
    }

    public MonthYearFormatter(org.threeten.bp.format.DateTimeFormatter formatter) {
        this.formatter = formatter;
    }

    @Override
    public CharSequence format(com.prolificinteractive.materialcalendarview.CalendarDay day) {
        return formatter.format(day.getDate());
    }
}
