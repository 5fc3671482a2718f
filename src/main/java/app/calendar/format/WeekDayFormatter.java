package app.calendar.format;

/**
 * Interface for generating the label for a week day in the header
 */
public interface WeekDayFormatter {

    /**
     * Default implementation
     */
    WeekDayFormatter DEFAULT = new ShortWeekDayFormatter();

    /**
     * Called to get the label for a week day
     *
     * @param dayOfWeek target day
     * @return Label for day
     */
    CharSequence format(org.threeten.bp.DayOfWeek dayOfWeek);
}
