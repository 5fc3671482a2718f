package dateformat;

import android.content.Context;

import java.time.format.DateTimeParseException;

import datetime.DateFormats;
import datetime.DateTimeParser;

/**
 * Shows an ISO date or date-time value as a day, month and year; any other value is shown as
 * given.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(Object value, Context context) {
        String text = value.toString();
        try {
            return DateFormats.dd_MMM_yyyy_FORMAT.getDateFormatters()
                    .format(DateTimeParser.INSTANCE.parse(text, DateFormats.ISO_DATE_TIME_FORMAT));
        } catch (DateTimeParseException notDateTime) {
            try {
                return DateFormats.dd_MMM_yyyy_FORMAT.getDateFormatters()
                        .format(DateTimeParser.INSTANCE.parseLocalDate(text, DateFormats.ISO_LOCAL_DATE_FORMAT));
            } catch (DateTimeParseException notDate) {
                return text;
            }
        }
    }
}
