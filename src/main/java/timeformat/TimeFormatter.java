/*
 * Formats minute counts as h:mm and turns typed time text, either h:mm or decimal hours, into
 * zero-padded hh:mm. normalizeTime picks the parser by pattern. It returns null for empty,
 * unmatched or unparsable input.
 */
package timeformat;

import android.text.TextUtils;

import app.logging.Logger2;

import java.util.Locale;

public abstract class  TimeFormatter {
    private static final String TAG = "c";

    /**
     * For example, 125 minutes gives "2:05"; the hours are not padded.
     */
    public static String formatDuration(long minutes) {
        return String.format(Locale.getDefault(), "%d:%02d", minutes / 60, minutes % 60);
    }

    private static String formatTime(int hrs, int mins) {
        return String.format(Locale.getDefault(), "%02d:%02d", hrs, mins);
    }

    public static String normalizeTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            // Plain digits also take this path, so "12" becomes "12:00" and "1:5" becomes "01:05",
            // not 01:50.
            if (time.matches("^((\\d*)|(\\d*\\:[0-5])|(\\d*\\:[0-5][0-9]))$")) {
                return parseClockTime(time);
            }
            else if (time.matches("^((\\d*)|(\\d*\\.\\d+))$")) {
                return parseDecimalHours(time);
            }
        }
        return null;
    }

    private static String parseDecimalHours(String time) {
        String normalizedTime = null;
        try {
            double decimal = Double.parseDouble(time);
            // The cast truncates toward zero: "1.5" gives 90 minutes ("01:30"), while "0.01" gives
            // "00:00".
            int minutes = (int)(decimal * 60);
            normalizedTime = formatTime(minutes / 60, minutes % 60);
        }
        catch (Exception ex) {
            Logger2.error(TAG, ex);
        }
        return normalizedTime;
    }

    private static String parseClockTime(String time) {
        String normalizedTime = null;
        try {
            String[] timeArr = time.split(":");
            // A leading colon, as in ":30", leaves the hour field empty; parsing it fails, so the
            // method returns null.
            int hrs = Integer.parseInt(timeArr[0]);
            int mins = 0;
            if (timeArr.length >= 2) {
                mins = Integer.parseInt(timeArr[1]);
            }
            normalizedTime = formatTime(hrs, mins);
        }
        catch (Exception ex) {
            Logger2.error(TAG, ex);
        }
        return normalizedTime;
    }
}
