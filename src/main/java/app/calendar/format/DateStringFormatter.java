package app.calendar.format;

/**
 * Interface for generating day labels
 */
public interface DateStringFormatter {

    /**
     * Default implementation.
     */
    DateStringFormatter DEFAULT = new DayOfMonthFormatter();

    /**
     * Called to get the label for a given date
     *
     * @param day target date
     * @return label for date
     */
    String format(com.prolificinteractive.materialcalendarview.CalendarDay day);
}
