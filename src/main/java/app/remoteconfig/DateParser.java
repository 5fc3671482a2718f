package app.remoteconfig;

import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Parses and formats the server's date strings as java.util.Date. Text that is empty or does not
 * match the pattern parses to null.
 */
public abstract class DateParser {

    /**
     * The account's date order, by its config code, with the date pattern it shows.
     */
    public enum FSAccountDateFormat {
        DAY_MONTH_YEAR("1", "dd MMM yyyy"),
        MONTH_DAY_YEAR("2", "MMM dd yyyy"),
        YEAR_MONTH_DAY("3", "yyyy MMM dd");

        private final String code;
        private final String format;

        FSAccountDateFormat(String code, String format) {
            this.code = code;
            this.format = format;
        }

        public String getFormat() {
            return format;
        }
    }

    private static SimpleDateFormat formatter(String pattern) {
        // ZZZZZ is the ISO 8601 offset with a colon ("+05:30" or "Z"), which the JDK spells XXX.
        return new SimpleDateFormat(pattern.replace("ZZZZZ", "XXX"), Locale.getDefault());
    }

    /**
     * An ISO date-time with an offset, as the app writes it (DateFormats.ISO_DATE_TIME_FORMAT: a
     * fraction of a second and a zone id may follow); else null.
     */
    public static Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return Date.from(ZonedDateTime.parse(text, DateTimeFormatter.ISO_DATE_TIME).toInstant());
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    public static Date parse(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            return formatter(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date parseDate(String text) {
        return parse(text);
    }

    /**
     * Reads text written in the given pattern.
     */
    public static Date formatWithPattern(String text, String pattern) {
        return parse(text, pattern);
    }

    public static String format(Date date, String pattern) {
        return date != null ? formatter(pattern).format(date) : null;
    }

    public static String formatDate(Date date, String pattern) {
        return format(date, pattern);
    }

    public static String getRelativeTimeText(long timeMillis) {
        return DateUtils.getRelativeTimeSpanString(timeMillis, System.currentTimeMillis(),
                DateUtils.SECOND_IN_MILLIS,
                DateUtils.FORMAT_ABBREV_RELATIVE | DateUtils.FORMAT_ABBREV_MONTH).toString();
    }

    /**
     * An unknown code falls back to day, month, year, the account default.
     */
    public static FSAccountDateFormat getFSAccountDateFormatFromConfig(String code) {
        for (FSAccountDateFormat format : FSAccountDateFormat.values()) {
            if (format.code.equals(code)) {
                return format;
            }
        }
        return FSAccountDateFormat.DAY_MONTH_YEAR;
    }

    /**
     * Whole days from the first time to the second, both in epoch milliseconds.
     */
    public static long daysBetween(long fromMillis, long toMillis) {
        return TimeUnit.MILLISECONDS.toDays(toMillis - fromMillis);
    }
}
