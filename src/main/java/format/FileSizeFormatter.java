package format;

import java.util.Locale;

/**
 * Shows a file size in bytes in the largest unit that keeps it at 1 or more, for example
 * 1536 as "1.5 KB".
 */
public abstract class FileSizeFormatter {

    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    public static String format(long bytes) {
        double size = bytes;
        int unit = 0;
        while (size >= 1024 && unit < UNITS.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0
                ? bytes + " " + UNITS[0]
                : String.format(Locale.getDefault(), "%.1f %s", size, UNITS[unit]);
    }
}
