/*
 * Holds one DateTimeFormatter per date layout, read through each constant's dateFormatters field,
 * plus two extension functions that name a weekday or a month. After the ISO formats, the
 * constants run from the fullest layouts to the shortest: weekday with date and time, date and
 * time, weekday with date, dates without a year, and time alone. Each date order comes with a
 * 12-hour and a 24-hour variant.
 */
package datetime

import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * The date layouts the app reads and shows. The ISO ones are the server's formats; each other
 * name spells its pattern, with the parts in the order the name gives.
 */
enum class DateFormats(val dateFormatters: DateTimeFormatter) {
    /**
     * These reuse the built-in java.time formatters. ISO_DATE_TIME parses a date-time with an
     * optional offset and zone.
     */
    ISO_DATE_TIME_FORMAT(DateTimeFormatter.ISO_DATE_TIME),
    ISO_LOCAL_DATE_FORMAT(DateTimeFormatter.ISO_LOCAL_DATE),
    ISO_LOCAL_TIME_FORMAT(DateTimeFormatter.ISO_LOCAL_TIME),
    ISO_OFFSET_DATE_TIME(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
    /**
     * ofPattern without a locale takes the default locale when the enum is first loaded, so a
     * later locale change does not affect these formatters. In that locale, EEE and MMM print
     * short names, and "h:mm a" prints 9:05 PM where "HH:mm" prints 21:05.
     */
    EEE_dd_MMM_yyyy_h_mm_a_FORMAT(DateTimeFormatter.ofPattern("EEE, dd MMM yyyy, h:mm a")),
    EEE_dd_MMM_yyyy_HH_mm_FORMAT(DateTimeFormatter.ofPattern("EEE, dd MMM yyyy, HH:mm")),
    EEE_MMM_dd_yyyy_h_mm_a_FORMAT(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy, h:mm a")),
    EEE_MMM_dd_yyyy_HH_mm_FORMAT(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy, HH:mm")),
    EEE_yyyy_MMM_dd_h_mm_a_FORMAT(DateTimeFormatter.ofPattern("EEE, yyyy MMM dd, h:mm a")),
    EEE_yyyy_MMM_dd_HH_mm_FORMAT(DateTimeFormatter.ofPattern("EEE, yyyy MMM dd, HH:mm")),
    dd_MMM_yyyy_h_mm_a_FORMAT(DateTimeFormatter.ofPattern("dd MMM yyyy, h:mm a")),
    dd_MMM_yyyy_HH_mm_FORMAT(DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm")),
    MMM_dd_yyyy_h_mm_a_FORMAT(DateTimeFormatter.ofPattern("MMM dd, yyyy, h:mm a")),
    MMM_dd_yyyy_HH_mm_FORMAT(DateTimeFormatter.ofPattern("MMM dd, yyyy, HH:mm")),
    yyyy_MMM_dd_h_mm_a_FORMAT(DateTimeFormatter.ofPattern("yyyy MMM dd, h:mm a")),
    yyyy_MMM_dd_HH_mm_FORMAT(DateTimeFormatter.ofPattern("yyyy MMM dd, HH:mm")),
    EEE_dd_MMM_yyyy_FORMAT(DateTimeFormatter.ofPattern("EEE, dd MMM yyyy")),
    EEE_MMM_dd_yyyy_FORMAT(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy")),
    EEE_yyyy_MMM_dd_FORMAT(DateTimeFormatter.ofPattern("EEE, yyyy MMM dd")),
    EEE_dd_MMM_h_mm_a_FORMAT(DateTimeFormatter.ofPattern("EEE, dd MMM, h:mm a")),
    EEE_dd_MMM_HH_mm_FORMAT(DateTimeFormatter.ofPattern("EEE, dd MMM, HH:mm")),
    EEE_MMM_dd_h_mm_a_FORMAT(DateTimeFormatter.ofPattern("EEE, MMM dd, h:mm a")),
    EEE_MMM_dd_HH_mm_FORMAT(DateTimeFormatter.ofPattern("EEE, MMM dd, HH:mm")),
    dd_MMM_h_mm_a_FORMAT(DateTimeFormatter.ofPattern("dd MMM, h:mm a")),
    dd_MMM_HH_mm_FORMAT(DateTimeFormatter.ofPattern("dd MMM, HH:mm")),
    MMM_dd_h_mm_a_FORMAT(DateTimeFormatter.ofPattern("MMM dd, h:mm a")),
    MMM_dd_HH_mm_FORMAT(DateTimeFormatter.ofPattern("MMM dd, HH:mm")),
    /**
     * Prints 5 March 2024 as "05 Mar 2024" in an English locale.
     */
    dd_MMM_yyyy_FORMAT(DateTimeFormatter.ofPattern("dd MMM yyyy")),
    MMM_dd_yyyy_FORMAT(DateTimeFormatter.ofPattern("MMM dd, yyyy")),
    yyyy_MMM_dd_FORMAT(DateTimeFormatter.ofPattern("yyyy MMM dd")),
    EEE_dd_MMM_FORMAT(DateTimeFormatter.ofPattern("EEE, dd MMM")),
    EEE_MMM_dd_FORMAT(DateTimeFormatter.ofPattern("EEE, MMM dd")),
    dd_MMM_FORMAT(DateTimeFormatter.ofPattern("dd MMM")),
    MMM_dd_FORMAT(DateTimeFormatter.ofPattern("MMM dd")),
    /**
     * hh is the 12-hour clock with no AM/PM marker, so 21:05 and 09:05 both print as "09:05".
     */
    hh_mm_FORMAT(DateTimeFormatter.ofPattern("hh:mm")),
    HH_mm_FORMAT(DateTimeFormatter.ofPattern("HH:mm"));
}

/**
 * The day's name in the default locale, in the given length ("Monday", "Mon" or "M").
 */
fun DayOfWeek.format(style: TextStyle): String = getDisplayName(style, Locale.getDefault())

/**
 * The month's full name and the year, for example "March 2024".
 */
fun YearMonth.formatMonth(): String = format(DateTimeFormatter.ofPattern("MMMM yyyy"))
