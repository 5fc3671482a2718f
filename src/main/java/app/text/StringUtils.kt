package app.text

import android.os.Build
import datetime.DateFormats
import datetime.DateTimeParser
import talnero.libraries.common.business.domain.date.model.FSDate
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.time.ZonedDateTime

/**
 * Only the first character changes, so "hello world" becomes "Hello world". An empty string is
 * returned unchanged.
 */
fun String.capitalize(): String {
    var capitalized: String = this
    if (capitalized.isNotEmpty()) {
        capitalized = capitalized.substring(0, 1).uppercase() + capitalized.substring(1)
    }
    return capitalized
}

fun urlEncode(value: String?): String {
    // The Charset overload exists only from API 33. Older versions use the single-argument form,
    // which takes the platform default charset.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        URLEncoder.encode(value, StandardCharsets.UTF_8)
    else
        URLEncoder.encode(value)
}

/** Tests whether the given string is in an email address format. */
fun isValidEmail(mailTo: String?): Boolean {
    // Null or empty input is rejected before the regex is built. matches() requires the whole
    // string to fit the pattern.
    return if (mailTo.isNullOrEmpty()) {
        false
    } else {
        val emailRegex = Regex(emailPattern)
        emailRegex.matches(mailTo)
    }
}

/**
 * The length check stops a lone "\"" from counting as both the opening and the closing quote.
 */
fun String.unquote() =
    if (length >= 2 && startsWith("\"") && endsWith("\"")) substring(1, length - 1)
    else this

/**
 * Parses a string representing a time in a zoned date-time format and
 * returns an [FSDate.FSZonedDateTime] object.
 *
 * **functionality:** This function takes a string representing both a
 *  date and time in ISO_DATE_TIME_FORMAT, and converts it into an
 *  [FSDate.FSZonedDateTime] object.
 *
 * @return The parsed zoned date-time from the input string, represented
 * as an instance of [FSDate.FSZonedDateTime].
 */
fun String.parseZonedDateTime(): FSDate.FSZonedDateTime {
    val time: ZonedDateTime = DateTimeParser.parse(
        this,
        DateFormats.ISO_DATE_TIME_FORMAT
    )
    return FSDate.FSZonedDateTime(time)
}

private const val emailPattern = "(\\b[-a-zA-Z0-9.'\\-_~!$&()*+;=:%+/?^]+@[a-zA-Z0-9.-]+\\.[a-zA-Z]{2,15}\\b)"

/**
 * Null-safe string checks and the helpers above, for the callers that reach them as members.
 */
object StringUtils {
    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isEmpty(values: Collection<*>?): Boolean = values.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()

    @JvmStatic
    fun isNotEmpty(value: String?): Boolean = !value.isNullOrEmpty()

    @JvmStatic
    fun hasValue(value: String?): Boolean = !value.isNullOrEmpty()

    @JvmStatic
    fun isBlank(value: String?): Boolean = value.isNullOrBlank()

    @JvmStatic
    fun isNotBlank(value: String?): Boolean = !value.isNullOrBlank()

    /** True when the string holds at least one character that is not whitespace. */
    @JvmStatic
    fun hasText(value: String?): Boolean = !value.isNullOrBlank()

    @JvmStatic
    fun areEqual(first: String?, second: String?): Boolean = first == second

    @JvmStatic
    fun isEqual(first: String?, second: String?): Boolean = first == second

    @JvmStatic
    fun equals(first: String?, second: String?): Boolean = first == second

    @JvmStatic
    fun areEqualIgnoreCase(first: String?, second: String?): Boolean =
        first.equals(second, ignoreCase = true)

    /** True when the whole value matches the regular expression. */
    @JvmStatic
    fun matches(value: String?, regex: String): Boolean = value != null && value.matches(Regex(regex))

    @JvmStatic
    fun join(values: Iterable<*>, separator: String): String = values.joinToString(separator)

    @JvmStatic
    fun capitalize(value: String): String = value.capitalize()

    @JvmStatic
    fun isValidEmail(mailTo: String?): Boolean = app.text.isValidEmail(mailTo)

    @JvmStatic
    fun urlEncode(value: String?): String = app.text.urlEncode(value)
}
