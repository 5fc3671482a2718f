package app.calendar.format;

/**
 * Interface for generating the label in the top bar
 */
public interface TitleFormatter {

    /**
     * Default implementation.
     */
    TitleFormatter DEFAULT = new MonthYearFormatter();

    /**
     * Called to get the label for a given month
     *
     * @param day target month
     * @return Label for calendar top bar
     */
    CharSequence format(com.prolificinteractive.materialcalendarview.CalendarDay day);
}
