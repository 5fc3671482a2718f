package datetime

import java.time.LocalDate
import java.time.LocalTime
import java.time.ZonedDateTime

/**
 * Reads the server's date strings with the formatter of the given [DateFormats]. A string that
 * does not fit throws DateTimeParseException.
 */
object DateTimeParser {
    @JvmStatic
    fun parse(dateTimeString: String, formatter: DateFormats): ZonedDateTime =
        ZonedDateTime.parse(dateTimeString, formatter.dateFormatters)

    @JvmStatic
    fun parseZonedDateTime(
        dateTimeString: String,
        formatter: DateFormats = DateFormats.ISO_DATE_TIME_FORMAT
    ): ZonedDateTime = ZonedDateTime.parse(dateTimeString, formatter.dateFormatters)

    @JvmStatic
    fun parseISODateTimeToZonedDateTime(dateTimeString: String, formatter: DateFormats): ZonedDateTime =
        ZonedDateTime.parse(dateTimeString, formatter.dateFormatters)

    /**
     * With a date-time format, the date is the one written in the string, in its own offset.
     */
    @JvmStatic
    fun parseLocalDate(dateString: String, formatter: DateFormats): LocalDate =
        LocalDate.parse(dateString, formatter.dateFormatters)

    @JvmStatic
    fun parseISODateToLocalDate(dateString: String, formatter: DateFormats): LocalDate =
        LocalDate.parse(dateString, formatter.dateFormatters)

    @JvmStatic
    fun parseDate(dateString: String, formatter: DateFormats): LocalDate =
        LocalDate.parse(dateString, formatter.dateFormatters)

    @JvmStatic
    fun parseLocalTime(timeString: String, formatter: DateFormats): LocalTime =
        LocalTime.parse(timeString, formatter.dateFormatters)

    @JvmStatic
    fun parseTime(timeString: String, formatter: DateFormats): LocalTime =
        LocalTime.parse(timeString, formatter.dateFormatters)
}

fun String.parse(formatter: DateFormats): ZonedDateTime = DateTimeParser.parse(this, formatter)
