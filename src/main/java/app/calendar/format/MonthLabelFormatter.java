/*
 * Builds a month title from a caller-supplied array of month labels followed by the year, as a
 * TitleFormatter.
 */
package app.calendar.format;

import android.text.SpannableStringBuilder;

/**
 * Uses labels array pick a month label
 */
public class MonthLabelFormatter implements TitleFormatter {

    private final CharSequence[] labels;

    /**
     * @param labels month label array
     */
    public MonthLabelFormatter(CharSequence[] labels) {
        if (labels == null) {
            throw new IllegalArgumentException("Label array cannot be null");
        }
        // At least twelve entries are required; any extra entries are accepted but never read.
        if (labels.length < 12) {
            throw new IllegalArgumentException("Label array is too short");
        }
        this.labels = labels;
    }

    @Override
    public CharSequence format(com.prolificinteractive.materialcalendarview.CalendarDay day) {
        // Month 3 picks labels[2], then a space and the year digits follow; the builder keeps any
        // spans the label carries.
        return new SpannableStringBuilder()
                .append(labels[day.getMonth() - 1])
                .append(" ")
                .append(String.valueOf(day.getYear()));
    }
}
