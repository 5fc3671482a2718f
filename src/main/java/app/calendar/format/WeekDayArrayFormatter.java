package app.calendar.format;

/**
 * Uses a provided CharSequence array to get the weekday strings
 */
public class WeekDayArrayFormatter implements WeekDayFormatter {

    private final CharSequence[] titles;

    /**
     * @param titles array of weekday titles, indexed by the day's value minus one
     */
    public WeekDayArrayFormatter(CharSequence[] titles) {
        if (titles == null) {
            throw new IllegalArgumentException("Cannot be null");
        }
        // One title per weekday. format() subtracts one from the day's value to get the index.
        if (titles.length != 7) {
            throw new IllegalArgumentException("Array must contain exactly 7 elements");
        }
        this.titles = titles;
    }

    @Override
    public CharSequence format(org.threeten.bp.DayOfWeek day) {
        // A day value of 1 reads titles[0], and 7 reads titles[6].
        return titles[day.getValue() - 1];
    }
}
